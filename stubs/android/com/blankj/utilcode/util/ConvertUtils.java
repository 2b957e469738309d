// Stand-in for AndroidUtilCode's ConvertUtils: the library can't be had; converts with the display density.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
