/*
 * Tells the user that required permissions are missing and offers to open this app's page in the
 * system settings. The dialog's second button dismisses it and calls startAppSettings, which
 * builds an application-details intent aimed at the app's own package. The first button only
 * dismisses.
 */
package com.drabefen.xxxsh.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.flyco.dialog.widget.MaterialDialog;

public class PermissDialog {
    public static void showMissingPermissionDialog(Context context) {

        final MaterialDialog dialog = new MaterialDialog(context);

        dialog.title("帮助")
                .content("当前应用缺少必要权限。\n请点击“设置”-“权限”打开所需权限。")
                .titleTextSize(23)
                .btnTextColor(0xff999999, 0xffff9c00)
                .titleTextColor(0xff333333)
                .contentTextColor(0xff6c6c6c)
                .show();
        dialog.setOnBtnClickL(
                dialog::dismiss,
                () -> {
                    dialog.dismiss();
                    startAppSettings(context);
                }
        );
    }

    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI has the form package:<name>, which selects which app's details screen
        // opens.
        intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
        context.startActivity(intent);
    }
}
