/*
 * Converts dp and sp to pixels and reads system bar heights through the application's Resources,
 * so callers need no Context of their own.
 */
package com.drabefen.xxxsh.view.readbook.util;

import android.content.res.Resources;
import android.util.TypedValue;

import com.drabefen.xxxsh.util.AppUtils;

/**
 * 阅读器用的屏幕尺寸（使用 Application 的 Context）
 */
public class ScreenUtils {

    public static int dpToPx(float dp) {
        // The cast truncates: 3 dp at density 1.5 is 4.5 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        return getSystemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return getSystemDimen("navigation_bar_height");
    }

    private static int getSystemDimen(String name) {
        Resources res = getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the dimen is not defined, and the height is then reported
        // as 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static Resources getResources() {
        return AppUtils.getAppContext().getResources();
    }
}
