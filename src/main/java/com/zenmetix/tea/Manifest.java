/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.zenmetix.tea;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zenmetix.tea.permission.JPUSH_MESSAGE";
    }
}
