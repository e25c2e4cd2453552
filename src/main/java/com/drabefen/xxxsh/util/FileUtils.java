/*
 * Picks the app's cache root directory and formats byte counts as short human-readable sizes.
 */
package com.drabefen.xxxsh.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 应用的根目录：有外部存储时用外部缓存目录，否则用内部缓存目录
     */
    public static String createRootPath(Context context) {
        File dir = null;
        // Mounted storage can still give a null external cache directory, so the null check below
        // also covers that case.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /**
     * Relies on AppUtils.init having stored the application context.
     */
    public static String getCachePath() {
        return createRootPath(AppUtils.getAppContext());
    }

    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        // group is the whole power of 1024 in size, capped at 3 (GB). Example: 1536 gives log
        // ratio 1.058, so group 1.
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        // At most one decimal with thousands separators: 1536 gives 1.5KB, 2048 gives 2KB.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + units[group];
    }
}
