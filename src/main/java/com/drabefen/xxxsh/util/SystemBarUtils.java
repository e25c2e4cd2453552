/*
 * Shows and hides the status and navigation bars by setting or clearing system UI visibility flags
 * on the window's decor view. setFlag ORs bits in and clearFlag masks them out, so other flags
 * already set are kept. The stable variants add LAYOUT_STABLE and layout flags, so content stays
 * laid out as if the bars were hidden and does not shift when they toggle; the unstable variants
 * touch only the hide bit.
 */
package com.drabefen.xxxsh.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 阅读页状态栏、导航栏的显示与隐藏
 */
public class SystemBarUtils {
    private static final int UNSTABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN;
    private static final int UNSTABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    /**
     * The layout flags let content extend under the status bar, and LAYOUT_STABLE keeps the
     * reported insets constant while the bar toggles.
     */
    private static final int STABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int STABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    /**
     * 内容延伸到透明的状态栏下
     */
    public static void transparentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void showUnStableStatusBar(Activity activity) {
        // Clears only the fullscreen bit; layout flags set by hideStableStatusBar remain, so
        // content stays under the now visible bar.
        clearFlag(activity, UNSTABLE_STATUS);
    }

    public static void showUnStableNavBar(Activity activity) {
        clearFlag(activity, UNSTABLE_NAV);
    }

    public static void hideStableStatusBar(Activity activity) {
        setFlag(activity, STABLE_STATUS);
    }

    public static void hideStableNavBar(Activity activity) {
        setFlag(activity, STABLE_NAV);
    }

    public static void showStableNavBar(Activity activity) {
        // Clears the layout flags as well, so content is laid out above the navigation bar again.
        clearFlag(activity, STABLE_NAV);
    }

    private static void setFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    private static void clearFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        // & ~flag clears just these bits; for example clearing HIDE_NAVIGATION leaves FULLSCREEN
        // set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
