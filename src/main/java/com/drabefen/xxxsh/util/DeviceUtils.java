/*
 * Returns a device identifier: the telephony device id when it can be read, otherwise ANDROID_ID.
 */
package com.drabefen.xxxsh.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /**
     * 设备号；没有读取权限或取不到时用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without the phone-state permission; catching it
            // leads to the ANDROID_ID fallback below.
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        // An empty id is treated the same as a missing one.
        if (imei == null || imei.length() == 0) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei;
    }
}
