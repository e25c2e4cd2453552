/*
 * Maps a reading theme number 0..9 to a PageStyle and builds the list of selectable themes. The
 * theme number is used directly as an index into STYLES, so the array order is the mapping;
 * setReaderTheme paints a view with the chosen style's background color.
 */
package com.drabefen.xxxsh.manager;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.drabefen.xxxsh.bean.other.ReadTheme;
import com.drabefen.xxxsh.view.readbook.PageStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧阅读页的主题 0..9，颜色与 ThemeAdapter 的色块 shape_theme_k 相同（即 PageStyle.BG_k），5 为夜间
 */
public class ThemeManager {

    public static final int NIGHT = 5;
    private static final int THEME_COUNT = 10;
    /**
     * Example: theme 1 gives BG_6 and theme 5 gives NIGHT; a number outside 0..9 throws
     * ArrayIndexOutOfBoundsException in getPageStyle.
     */
    private static final PageStyle[] STYLES = {PageStyle.BG_1, PageStyle.BG_6, PageStyle.BG_3, PageStyle.BG_4,
            PageStyle.BG_5, PageStyle.NIGHT, PageStyle.BG_7, PageStyle.BG_8, PageStyle.BG_9, PageStyle.BG_10};

    public static PageStyle getPageStyle(int theme) {
        return STYLES[theme];
    }

    public static void setReaderTheme(int theme, View view) {
        // getBgColor supplies a color resource id, which is resolved to a color with the view's
        // own context.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), getPageStyle(theme).getBgColor()));
    }

    public static List<ReadTheme> getReaderThemeData(int curTheme) {
        List<ReadTheme> list = new ArrayList<>();
        for (int i = 0; i < THEME_COUNT; i++) {
            ReadTheme theme = new ReadTheme();
            theme.theme = i;
            // Exactly one entry is checked when curTheme is in 0..9; none is checked otherwise.
            theme.check = i == curTheme;
            list.add(theme);
        }
        return list;
    }
}
