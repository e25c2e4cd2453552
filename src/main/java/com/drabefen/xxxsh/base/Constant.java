/*
 * Central static values for the app: runtime flags and tokens, broadcast action strings, storage
 * paths built from the app context, file suffixes, preference keys, date patterns and tag colours.
 * Non-final fields are computed once when the class first loads and any code can reassign them;
 * derived paths do not follow later changes to their sources.
 */
package com.drabefen.xxxsh.base;

import android.graphics.Color;

import com.drabefen.xxxsh.util.AppUtils;
import com.drabefen.xxxsh.util.FileUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 常量
 */
public class Constant {

    /**
     * Mutable at runtime; it stays false until some code sets it.
     */
    public static boolean SHOWAD = false;
    public static String SUBMITTOKEN = "";
    /**
     * Null until assigned, since it has no initialiser.
     */
    public static String UUID;

    public static final String API_BASE_URL = "http://novel-api.example:8001/";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String XM_APP_ID = "YOUR_XM_APP_ID";
    public static final String XM_APP_KEY = "YOUR_XM_APP_KEY";


    //华为证书
    public static final long HW_TX_ZHENGSHU = 4555;
    //小米证书
    public static final long XM_TX_ZHENGSHU = 4556;

    public static final String USERCHAGE = "com.android.intent.sy1302.user.chage";

    public static final String USER_READ_NUM_5W = "com.android.intent.sy1302.user.read_num";

    public static final String BOOKRACK = "com.android.intent.sy1302.bookrack";
    //阅读界面关闭
    public static final String ACTION_READACTIVITY_FINISH = "com.android.intent.sy1302.readactivity.finish";

    //文件相关常数
    public static String PATH_DATA = FileUtils.createRootPath(AppUtils.getAppContext()) + "/cache";
    /**
     * Built once from PATH_DATA at class load, so reassigning PATH_DATA later leaves this value
     * unchanged; it must stay declared after PATH_DATA, as Java rejects a forward simple-name
     * reference.
     */
    public static String PATH_TXT = PATH_DATA + "/book/";
    public static String PATH_EPUB = PATH_DATA + "/epub";

    /**
     * Context.getCacheDir gives the app's internal cache directory, which is separate from the
     * root path that PATH_DATA uses.
     */
    public static String BASE_PATH = AppUtils.getAppContext().getCacheDir().getPath();
    public static String PATH_COLLECT = FileUtils.createRootPath(AppUtils.getAppContext()) + "/collect";

    /**
     * Each suffix includes its leading dot, so it can be appended directly to a base name.
     */
    public static final String SUFFIX_TXT = ".txt";
    public static final String SUFFIX_PDF = ".pdf";
    public static final String SUFFIX_CHM = ".chm";
    public static final String SUFFIX_EPUB = ".epub";
    public static final String SUFFIX_ZIP = ".zip";

    /**
     * Ends with a separator, so a file name can be appended directly; for example, a cache path of
     * /c gives /c/book_cache/.
     */
    public static String BOOK_CACHE_PATH = FileUtils.getCachePath()
            + File.separator + "book_cache" + File.separator;
    public static String BOOK_RECORD_PATH = FileUtils.getCachePath()
            + File.separator + "book_record" + File.separator;

    //是否根据最近更新排序
    public static final String ISBYUPDATESORT = "isByUpdateSort";


    //阅读界面相关
    public static final String ISNIGHT = "isNight";
    public static final String FLIP_STYLE = "flipStyle";
    public static final String ZHANSHI = "zhanshi";
    public static final String JIANJU = "jianju";

    /**
     * The quoted T matches a literal T between date and time, and the pattern has no zone or
     * fractional seconds.
     */
    public static final String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_TIME = "HH:mm";

    /**
     * 标签颜色
     */
    public static final int[] tagColors = {
            Color.parseColor("#90C5F0"), Color.parseColor("#91CED5"),
            Color.parseColor("#F88F55"), Color.parseColor("#C0AFD0"),
            Color.parseColor("#E78F8F"), Color.parseColor("#67CCB7"),
            Color.parseColor("#F6BC7E")
    };


    /**
     * SOURCE retention drops the annotation at compilation, so it serves only to group the allowed
     * string values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
        String MALE = "male";
        String FEMALE = "female";
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Distillate {
        String ALL = "";
        String DISTILLATE = "true";
    }
}
