// Stand-in for AndroidUtilCode's LogUtils: the library can't be had; writes to Logcat.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    public static void dTag(String tag, Object content) {
        Log.d(tag, String.valueOf(content));
    }
}
