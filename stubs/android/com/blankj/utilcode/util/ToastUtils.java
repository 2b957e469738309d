// Stand-in for AndroidUtilCode's ToastUtils: the library can't be had; shows a short Toast on the application.
package com.blankj.utilcode.util;

import android.app.AppGlobals;
import android.widget.Toast;

public final class ToastUtils {

    public static void showShort(CharSequence text) {
        // The app never calls Utils.init, so the application is taken from the process.
        Toast.makeText(AppGlobals.getInitialApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
