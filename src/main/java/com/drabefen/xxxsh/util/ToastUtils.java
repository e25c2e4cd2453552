/*
 * Reuses one shared Toast for every message, so quick repeated calls replace the text instead of
 * queueing new toasts. It is created with the application context, so AppUtils.init must have run.
 */
package com.drabefen.xxxsh.util;

import android.widget.Toast;

public class ToastUtils {

    private static Toast mToast;

    /**
     * 只保留一个 Toast，新的文字替换旧的
     */
    public static void showSingleToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(AppUtils.getAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
}
