/*
 * Reads the system brightness settings and applies a brightness to the current Activity window
 * only. setBrightness takes the system 0..255 scale and converts it to the window's 0..1 fraction;
 * setDefaultBrightness removes the override so the window follows the system again. System
 * settings are only read here, never written.
 */
package com.drabefen.xxxsh.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 阅读页亮度：只改当前窗口，数值 0-255
 */
public class BrightnessUtils {

    /**
     * 系统是否开启了自动亮度
     */
    public static boolean isAutoBrightness(Activity activity) {
        // When the mode setting is missing the manual default applies, so the result is false.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * 系统当前亮度
     */
    public static int getScreenBrightness(Activity activity) {
        // When the setting is missing, 255 (full brightness) is returned.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        // Float division: 128 gives about 0.502; integer division would give 0 for anything below
        // 255.
        setWindowBrightness(activity, brightness / 255f);
    }

    /**
     * 跟随系统亮度
     */
    public static void setDefaultBrightness(Activity activity) {
        // BRIGHTNESS_OVERRIDE_NONE is a negative value meaning the window sets no brightness of
        // its own.
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setWindowBrightness(Activity activity, float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value;
        // The changed attributes must be set back on the window for the change to take effect.
        activity.getWindow().setAttributes(lp);
    }
}
