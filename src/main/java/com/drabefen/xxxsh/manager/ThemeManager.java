package com.drabefen.xxxsh.manager;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.drabefen.xxxsh.bean.other.ReadTheme;
import com.drabefen.xxxsh.view.readbook.PageStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧阅读页的主题 0..9，颜色取新阅读页的 PageStyle，5 为夜间
 */
public class ThemeManager {

    public static final int NIGHT = 5;
    private static final int THEME_COUNT = 10;

    public static PageStyle getPageStyle(int theme) {
        return theme == NIGHT ? PageStyle.NIGHT : PageStyle.values()[theme];
    }

    public static void setReaderTheme(int theme, View view) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), getPageStyle(theme).getBgColor()));
    }

    public static List<ReadTheme> getReaderThemeData(int curTheme) {
        List<ReadTheme> list = new ArrayList<>();
        for (int i = 0; i < THEME_COUNT; i++) {
            ReadTheme theme = new ReadTheme();
            theme.theme = i;
            theme.check = i == curTheme;
            list.add(theme);
        }
        return list;
    }
}
