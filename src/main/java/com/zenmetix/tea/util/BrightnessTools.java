/*
 * Reads the system-wide screen brightness and sets the brightness of a single activity's window,
 * both on a 0 to 255 scale.
 */
package com.zenmetix.tea.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度工具（0-255）
 */
public class BrightnessTools {

    /**
     * 系统设置的屏幕亮度，取不到时为0
     */
    public static int getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /**
     * 只设置当前窗口的亮度，不改系统设置
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The window attribute takes a fraction from 0 to 1, so 255 gives 1.0 and 128 gives about
        // 0.5.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
