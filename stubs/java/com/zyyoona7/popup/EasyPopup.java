// Stand-in for EasyPopup 1.1.x's EasyPopup, written from this app's calls; the real library is not
// served here. Builder-style setters, then apply() builds an android.widget.PopupWindow.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Collects settings, and then apply() inflates the layout into a PopupWindow. When dimming is on,
 * showAsDropDown adds a 70% black overlay to the activity's root view, and the popup's dismiss
 * listener clears that overlay.
 */
public class EasyPopup {

    private final Context context;
    private int layoutId;
    private boolean focusAndOutside;
    private boolean dim;
    private View contentView;
    private PopupWindow popupWindow;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Focusable, and a touch outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    /** Darkens the activity window while the popup shows (needs an Activity context). */
    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.dim = enable;
        return this;
    }

    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            if (dim) {
                dimRoot().getOverlay().clear();
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    public void showAsDropDown(View anchor) {
        if (dim) {
            ViewGroup root = dimRoot();
            ColorDrawable shade = new ColorDrawable(Color.BLACK);
            shade.setBounds(0, 0, root.getWidth(), root.getHeight());
            shade.setAlpha((int) (255 * 0.7f));
            root.getOverlay().add(shade);
        }
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private ViewGroup dimRoot() {
        return (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
    }
}
