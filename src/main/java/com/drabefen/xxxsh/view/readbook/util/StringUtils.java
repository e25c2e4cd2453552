/*
 * Two static helpers: convertCC returns its text unchanged, and dateConvert formats epoch
 * milliseconds with a caller-given pattern.
 */
package com.drabefen.xxxsh.view.readbook.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 阅读器用的字符串工具
 */
public class StringUtils {

    /**
     * 简繁转换。应用里没有选择繁体的设置，所以文字按原样（简体）返回。
     */
    public static String convertCC(String text, Context context) {
        return text;
    }

    /**
     * 把毫秒时间按 pattern 格式化
     */
    public static String dateConvert(long millis, String pattern) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between calls.
        // An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
