/*
 * Reads and writes reader and bookshelf settings through the SharedPreferencesUtil singleton, each
 * under a fixed key with a default. Getters read the stored value on every call and nothing is
 * cached here, so a setter's value is seen by the next getter. Enum settings are stored as
 * ordinals and turned back into constants by indexing values(). The single instance is created
 * lazily with double-checked locking.
 */
package com.drabefen.xxxsh.view.readbook;

import com.drabefen.xxxsh.util.SharedPreferencesUtil;

/**
 * 阅读器的设置，保存在 SharedPreferences 中
 */
public class ReadSettingManager {

    /**
     * Changing any key string makes previously saved values unreachable, and the getter falls back
     * to its default.
     */
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String SHARED_READ_AUTO_TIME = "shared_read_auto_time";
    private static final String SHARED_SHUJIA_MODE = "shared_shujia_mode";
    private static final String SHARED_USER_ID = "shared_user_id";

    /*** 字号，单位 sp*/
    public static final int DEFAULT_TEXT_SIZE = 16;
    /*** 自动翻页间隔，单位秒*/
    public static final int DEFAULT_AUTO_TIME = 15;

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread cannot
     * see a partly constructed instance.
     */
    private static volatile ReadSettingManager sInstance;

    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Fetched on every call rather than stored; this class holds no settings state of its own.
     */
    private SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance();
    }

    public int getTextSize() {
        return prefs().getInt(SHARED_READ_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        prefs().putInt(SHARED_READ_TEXT_SIZE, textSize);
    }

    public PageMode getPageMode() {
        // The stored ordinal indexes PageMode.values(). A stored number outside the range throws
        // ArrayIndexOutOfBoundsException, and reordering the constants changes which mode saved
        // data selects.
        return PageMode.values()[prefs().getInt(SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        prefs().putInt(SHARED_READ_PAGE_MODE, mode.ordinal());
    }

    public PageStyle getPageStyle() {
        // Same ordinal scheme for PageStyle, defaulting to BG_0; night mode is kept separately as
        // a boolean.
        return PageStyle.values()[prefs().getInt(SHARED_READ_BG, PageStyle.BG_0.ordinal())];
    }

    public void setPageStyle(PageStyle pageStyle) {
        prefs().putInt(SHARED_READ_BG, pageStyle.ordinal());
    }

    public boolean isNightMode() {
        return prefs().getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        prefs().putBoolean(SHARED_READ_NIGHT_MODE, isNight);
    }

    public boolean isVolumeTurnPage() {
        return prefs().getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        prefs().putBoolean(SHARED_READ_VOLUME_TURN_PAGE, isTurn);
    }

    public boolean isFullScreen() {
        return prefs().getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public void setFullScreen(boolean isFullScreen) {
        prefs().putBoolean(SHARED_READ_FULL_SCREEN, isFullScreen);
    }

    /*** 亮度，0-255*/
    public int getBrightness() {
        // Returns 40 when nothing has been saved.
        return prefs().getInt(SHARED_READ_BRIGHTNESS, 40);
    }

    public void setBrightness(int progress) {
        // Stored as given, with no clamping to the documented range.
        prefs().putInt(SHARED_READ_BRIGHTNESS, progress);
    }

    public boolean isBrightnessAuto() {
        return prefs().getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    public void setAutoBrightness(boolean isAuto) {
        prefs().putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto);
    }

    public int getAutoTime() {
        return prefs().getInt(SHARED_READ_AUTO_TIME, DEFAULT_AUTO_TIME);
    }

    public void setAutoTime(int seconds) {
        // Stored as given; zero or negative values are not rejected here.
        prefs().putInt(SHARED_READ_AUTO_TIME, seconds);
    }

    /*** 书架显示方式：1 列表，其他 书封*/
    public int getshujia_mode() {
        // Returns 0 when unset, which the rule above treats as the cover layout.
        return prefs().getInt(SHARED_SHUJIA_MODE, 0);
    }

    public void setshujia_mode(int mode) {
        prefs().putInt(SHARED_SHUJIA_MODE, mode);
    }

    public int getuser_id() {
        // Returns 0 when nothing has been saved.
        return prefs().getInt(SHARED_USER_ID, 0);
    }

    public void setuser_id(int userId) {
        prefs().putInt(SHARED_USER_ID, userId);
    }
}
