/*
 * Stores reading settings and per-book bookmarks through the SharedPreferencesUtil singleton,
 * which must be initialized before any call here. A book's bookmarks are kept as one JSON array
 * string under "<bookId>-marks". Adding or deleting a bookmark reads the whole list, changes it
 * and writes the whole list back. Each other method maps one setting to a fixed key, with a
 * default returned when nothing is stored. The instance is created lazily with double-checked
 * locking.
 */
package com.drabefen.xxxsh.manager;

import com.drabefen.xxxsh.bean.other.BookMark;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读相关的设置和书签，保存在 SharedPreferences 中
 */
public class SettingManager {

    /**
     * volatile so that a thread passing the first null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile SettingManager manager;

    private final Gson gson = new Gson();

    public static SettingManager getInstance() {
        if (manager == null) {
            synchronized (SettingManager.class) {
                if (manager == null) {
                    manager = new SettingManager();
                }
            }
        }
        return manager;
    }

    private String getBookMarksKey(String bookId) {
        // Example: book id "123" uses the key "123-marks".
        return bookId + "-marks";
    }

    /**
     * 添加书签；同一章同一页已有书签时不添加，返回 false
     */
    public boolean addBookMark(String bookId, BookMark mark) {
        List<BookMark> marks = getBookMarks(bookId);
        // Duplicates are judged by chapter and page only; other BookMark fields are not compared.
        for (BookMark item : marks) {
            if (item.chapter == mark.chapter && item.page == mark.page) {
                return false;
            }
        }
        // Appending to the end keeps the stored list in the order bookmarks were added.
        marks.add(mark);
        SharedPreferencesUtil.getInstance().putString(getBookMarksKey(bookId), gson.toJson(marks));
        return true;
    }

    /**
     * 书签列表，按添加顺序；没有书签时返回空列表
     */
    public List<BookMark> getBookMarks(String bookId) {
        String json = SharedPreferencesUtil.getInstance().getString(getBookMarksKey(bookId));
        // A missing key means the book has no bookmarks yet, and the caller gets a fresh list it
        // may modify.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the generic element type, so Gson builds BookMark objects rather
        // than maps.
        return gson.fromJson(json, new TypeToken<ArrayList<BookMark>>() {
        }.getType());
    }

    /**
     * 删除第 position 个书签（getBookMarks 中的位置）
     */
    public void delBookMark(String bookId, int position) {
        List<BookMark> marks = getBookMarks(bookId);
        // remove(int) removes by index; a position outside the list throws
        // IndexOutOfBoundsException before anything is written back.
        marks.remove(position);
        SharedPreferencesUtil.getInstance().putString(getBookMarksKey(bookId), gson.toJson(marks));
    }

    // ---- 旧阅读页（view/read）的阅读设置 ----

    /*** 阅读主题 0..9*/
    public int getReadTheme() {
        // Default 0 selects the first entry of ThemeManager's style table.
        return SharedPreferencesUtil.getInstance().getInt("readTheme", 0);
    }

    /*** 亮度 0..100*/
    public int getReadBrightness() {
        // Stored under "readLightness"; 50 is the midpoint of the 0..100 range.
        return SharedPreferencesUtil.getInstance().getInt("readLightness", 50);
    }

    public void saveReadBrightness(int percent) {
        SharedPreferencesUtil.getInstance().putInt("readLightness", percent);
    }

    public boolean isAutoBrightness() {
        return SharedPreferencesUtil.getInstance().getBoolean("autoBrightness", false);
    }

    public void saveAutoBrightness(boolean enable) {
        SharedPreferencesUtil.getInstance().putBoolean("autoBrightness", enable);
    }

    /*** 护眼模式*/
    public boolean isHuYan() {
        return SharedPreferencesUtil.getInstance().getBoolean("huYan", false);
    }

    public void saveHuYan(boolean enable) {
        SharedPreferencesUtil.getInstance().putBoolean("huYan", enable);
    }

    /*** 音量键翻页*/
    public boolean isVolumeFlipEnable() {
        return SharedPreferencesUtil.getInstance().getBoolean("volumeFlip", false);
    }

    public void saveVolumeFlipEnable(boolean enable) {
        SharedPreferencesUtil.getInstance().putBoolean("volumeFlip", enable);
    }

    /*** 字号，单位 dp*/
    public int getReadFontSize() {
        // Default 16 is used until a size has been saved.
        return SharedPreferencesUtil.getInstance().getInt("readFontSize", 16);
    }

    public void saveReadFontSize(int fontSize) {
        SharedPreferencesUtil.getInstance().putInt("readFontSize", fontSize);
    }

    /*** 行距，单位 px*/
    public void saveHangSize(int px) {
        // Only a setter is shown; the value is stored under "readHangSize".
        SharedPreferencesUtil.getInstance().putInt("readHangSize", px);
    }

    /*** 是否正在朗读*/
    public boolean getSpeak() {
        // Persisted like the other settings, so the value survives a restart of the app.
        return SharedPreferencesUtil.getInstance().getBoolean("speak", false);
    }

    public void setSpeak(boolean speak) {
        SharedPreferencesUtil.getInstance().putBoolean("speak", speak);
    }

    /*** 发音人，"0" 到 "4"*/
    public String getSpeakPeople() {
        return SharedPreferencesUtil.getInstance().getString("speakPeople", "0");
    }

    public void setSpeakPeople(String people) {
        SharedPreferencesUtil.getInstance().putString("speakPeople", people);
    }

    /*** 语速，0 到 15*/
    public int getSpeakSpeed() {
        // Default 5 is used until a speed has been saved.
        return SharedPreferencesUtil.getInstance().getInt("speakSpeed", 5);
    }

    public void setSpeakSpeed(int speed) {
        SharedPreferencesUtil.getInstance().putInt("speakSpeed", speed);
    }

    /*** 朗读音量*/
    public int getVolume() {
        // Default 5; kept under "speakVolume", separate from the device volume.
        return SharedPreferencesUtil.getInstance().getInt("speakVolume", 5);
    }

    public void setVolume(int volume) {
        SharedPreferencesUtil.getInstance().putInt("speakVolume", volume);
    }
}
