// Stand-in for the JPush SDK: the push service is absent, so the alias is only kept here.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last set (the service would tag this device's pushes with it). */
    public static String getAlias() {
        return alias;
    }
}
