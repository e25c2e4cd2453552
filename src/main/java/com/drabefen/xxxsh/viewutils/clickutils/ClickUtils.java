/*
 * One static click guard shared by every caller. For example, after a click accepted at 1000 ms, a
 * tap at 1400 ms is refused and a tap at 1500 ms is accepted.
 */
package com.drabefen.xxxsh.viewutils.clickutils;

public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * 距上次被接受的点击超过 500ms 时返回 true（这次点击有效）
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
