/*
 * Formats counts with the 万 (ten thousand) unit and turns a book update time string into a
 * relative description such as minutes, hours or days ago.
 */
package com.drabefen.xxxsh.util;

import com.drabefen.xxxsh.base.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatBookCount(int count) {
        return formatWan(count) + "本";
    }

    public static String formatWordCount(int count) {
        return formatWan(count) + "字";
    }

    private static String formatWan(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Example: 123456 gives 12.3万; Locale.CHINA keeps '.' as the decimal separator.
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    /**
     * 把 Constant.FORMAT_BOOK_DATE 格式的时间变成"N分钟前""N小时前""N天前"，太久远的显示日期
     */
    public static String getDescriptionTimeFromDateString(String date) {
        if (date == null) {
            return "";
        }
        // A new formatter per call, because SimpleDateFormat is not safe to share between threads.
        SimpleDateFormat format = new SimpleDateFormat(Constant.FORMAT_BOOK_DATE, Locale.CHINA);
        Date time;
        try {
            time = format.parse(date);
        } catch (ParseException e) {
            // Unparseable input is shown unchanged rather than dropped.
            return date;
        }
        // A time in the future gives a negative diff and falls into the first branch.
        long diff = System.currentTimeMillis() - time.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            // Example: 3 days 5 hours gives 3天前; 30 days or more falls through to a yyyy-MM-dd
            // date.
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }
}
