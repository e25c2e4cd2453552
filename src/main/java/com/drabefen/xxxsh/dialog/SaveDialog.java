/*
 * Asks whether to save, with the buttons labelled "don't save" and "save". Either choice closes
 * the dialog and then reports back through the listener's no() or ok(), so the caller hears about
 * both outcomes.
 */
package com.drabefen.xxxsh.dialog;

import android.content.Context;

import com.flyco.dialog.widget.MaterialDialog;

public class SaveDialog {
    public static void showDialog(Context context, String title, String content, final OkBtnClickListener listener) {
        final MaterialDialog dialog = new MaterialDialog(context);

        dialog.title(title)
                .content(content)
                .titleTextSize(23)
                .btnTextColor(0xff999999, 0xffff9c00)
                .titleTextColor(0xff333333)
                .btnText("不保存", "保存")
                .contentTextColor(0xff6c6c6c)
                .show();

        // The first callback pairs with the first label and calls no(). The second pairs with
        // "save" and calls ok().
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();
                    listener.no();
                },
                () -> {
                    dialog.dismiss();
                    listener.ok();
                }
        );
    }


    public interface OkBtnClickListener {
        void no();
        void ok();
    }
}
