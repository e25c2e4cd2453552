/*
 * Shows a styled two-button confirmation dialog with the given title and content. The first button
 * only closes it, while the second closes it and then calls the caller's listener.
 */
package com.drabefen.xxxsh.dialog;

import android.content.Context;

import com.flyco.dialog.widget.MaterialDialog;

public class CommonDialog {
    public static void showDialog(Context context, String title, String content, final OkBtnClickListener listener) {
        final MaterialDialog dialog = new MaterialDialog(context);

        dialog.title(title)
                .content(content)
                .titleTextSize(18)
                .btnTextColor(0xff999999, 0xffff9c00)
                .titleTextColor(0xff333333)
                .contentTextColor(0xff6c6c6c)
                .show();
        // Handlers are attached after show(). The first callback is bound to the first button and
        // the second callback to the second button.
        dialog.setOnBtnClickL(
                dialog::dismiss,
                () -> {
                    dialog.dismiss();
                    listener.ok();
                }
        );
    }


    public interface OkBtnClickListener {
        void ok();
    }
}
