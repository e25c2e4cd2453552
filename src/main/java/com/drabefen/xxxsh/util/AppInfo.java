/*
 * Reads the installed app's versionName from PackageManager using the app's own package name.
 */
package com.drabefen.xxxsh.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {

    /**
     * 当前安装的版本名，用来判断是否首次进入或升级后首次进入
     */
    public static String getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives an empty string instead of the checked exception.
            return "";
        }
    }
}
