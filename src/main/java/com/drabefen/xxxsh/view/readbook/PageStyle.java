/*
 * Pairs a font colour resource with a background colour resource for each reading theme.
 * ReadSettingManager saves the chosen theme by its ordinal, so reordering or inserting constants
 * changes which theme a saved value picks.
 */
package com.drabefen.xxxsh.view.readbook;

import android.support.annotation.ColorRes;

import com.drabefen.xxxsh.R;

/**
 * 阅读页的背景：文字颜色和背景颜色（与色块 shape_theme_0..13、shape_theme_night 一致）
 */
public enum PageStyle {
    BG_0(R.color.read_font_0, R.color.read_bg_0),
    BG_1(R.color.read_font_1, R.color.read_bg_1),
    BG_2(R.color.read_font_2, R.color.read_bg_2),
    BG_3(R.color.read_font_3, R.color.read_bg_3),
    BG_4(R.color.read_font_4, R.color.read_bg_4),
    BG_5(R.color.read_font_5, R.color.read_bg_5),
    BG_6(R.color.read_font_6, R.color.read_bg_6),
    BG_7(R.color.read_font_7, R.color.read_bg_7),
    BG_8(R.color.read_font_8, R.color.read_bg_8),
    BG_9(R.color.read_font_9, R.color.read_bg_9),
    BG_10(R.color.read_font_10, R.color.read_bg_10),
    BG_11(R.color.read_font_11, R.color.read_bg_11),
    BG_12(R.color.read_font_12, R.color.read_bg_12),
    BG_13(R.color.read_font_13, R.color.read_bg_13),
    NIGHT(R.color.read_font_night, R.color.read_bg_night);

    private int fontColor;
    private int bgColor;

    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
