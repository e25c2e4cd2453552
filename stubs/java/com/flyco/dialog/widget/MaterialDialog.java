// Stand-in for FlycoDialog's MaterialDialog, written from this app's calls; the real library is not
// served here. A plain android.app.Dialog: title, content, then a row of left and right buttons
// ("取消" / "确定" unless btnText sets them).
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class MaterialDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    /** left, right */
    private final TextView[] buttons = new TextView[2];

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad / 2);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(0xFF000000);
        root.addView(tvTitle);

        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(0xFF333333);
        tvContent.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvContent);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = new TextView(context);
            button.setText(texts[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(0xFF0288D1);
            button.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            button.setClickable(true);
            button.setOnClickListener(v -> dismiss());
            buttons[i] = button;
            row.addView(button);
        }
        root.addView(row);
        setContentView(root);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public MaterialDialog title(String title) {
        tvTitle.setText(title);
        return this;
    }

    public MaterialDialog content(String content) {
        tvContent.setText(content);
        return this;
    }

    /** In sp. */
    public MaterialDialog titleTextSize(float size) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public MaterialDialog titleTextColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    public MaterialDialog contentTextColor(int color) {
        tvContent.setTextColor(color);
        return this;
    }

    /** 2 shows left and right buttons, 1 only the right one. */
    public MaterialDialog btnNum(int num) {
        buttons[0].setVisibility(num >= 2 ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Texts for the left and right buttons, in that order. */
    public MaterialDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < buttons.length; i++) {
            buttons[i].setText(texts[i]);
        }
        return this;
    }

    /** Colours for the left and right buttons, in that order. */
    public MaterialDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < buttons.length; i++) {
            buttons[i].setTextColor(colors[i]);
        }
        return this;
    }

    /** Click actions for the left and right buttons, in that order (they replace dismissing). */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < buttons.length; i++) {
            final OnBtnClickL listener = listeners[i];
            buttons[i].setOnClickListener(v -> listener.onBtnClick());
        }
    }
}
