/*
 * Wraps SharedPreferencesUtil with app-specific keys for first-launch tracking, cookies, login
 * state, per-book chapter counters and timestamps, the current resource, download flags and a
 * history string. It is a lazily created singleton that keeps no fields besides that instance, so
 * every value lives in preferences. Login uses two keys: the stored LoginBean and a separate
 * boolean status, and isLogin requires both.
 */
package com.drabefen.xxxsh.manager;

import android.content.Context;

import com.drabefen.xxxsh.bean.LoginBean;
import com.drabefen.xxxsh.util.AppInfo;
import com.drabefen.xxxsh.util.SharedPreferencesUtil;

import java.util.HashSet;

public class ShareManeger {
    private static ShareManeger manager;

    public static ShareManeger getInstance() {

        if (manager == null) {
            manager = new ShareManeger();
        }

        return manager;
    }


    //记录第一次进入
    private String getFirstGuideKey() {
        return "FirstGuide";
    }

    public void saveFirstGuide(String info) {
        SharedPreferencesUtil.getInstance().putString(getFirstGuideKey(), info);
    }

    /**
     * Returns true when the stored value differs from the current AppInfo string, as on a first
     * run. Once saveFirstGuide stores that same string, it returns false until AppInfo changes.
     */
    public boolean getFirstGuide(Context mContext) {
        String info = AppInfo.getAppInfo(mContext);
        String jilu = SharedPreferencesUtil.getInstance().getString(getFirstGuideKey());
        return !info.equals(jilu);
    }

    private String getCookieKey() {
        return "CookieKey";
    }

    public void saveCookie(HashSet<String> cookies) {
        SharedPreferencesUtil.getInstance().putStringSet(getCookieKey(), cookies);
    }

    public HashSet<String> getCookie() {
        // An empty HashSet is the default when nothing is stored under the key.
        return (HashSet<String>) SharedPreferencesUtil.getInstance()
                .getStringSet(getCookieKey(), new HashSet<String>());
    }

    private String getLoginKey() {
        return "LoginKey";
    }

    private String getLoginStatusKey() {
        return "LoginStatus";
    }

    public void saveLogin(LoginBean info) {
        saveLoginStatus(true);
        SharedPreferencesUtil.getInstance().putObject(getLoginKey(), info);
    }

    public LoginBean getLogin() {

        return SharedPreferencesUtil.getInstance().getObject(getLoginKey(), LoginBean.class);
    }

    /**
     * Clears the status flag and removes the bean, so isLogin becomes false.
     */
    public void delLogin() {
        saveLoginStatus(false);
        SharedPreferencesUtil.getInstance().remove(getLoginKey());
    }

    public void saveLoginStatus(boolean info) {
        SharedPreferencesUtil.getInstance().putBoolean(getLoginStatusKey(), info);
    }

    public boolean getLoginStatus() {
        return SharedPreferencesUtil.getInstance().getBoolean(getLoginStatusKey());
    }

    public boolean isLogin() {
        // True only when a bean is stored and the status flag is set. saveLoginStatus(false) alone
        // logs out while keeping the bean.
        if (SharedPreferencesUtil.getInstance().exists(getLoginKey()) && getLoginStatus()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keys are built per book and link list; for example, bookid "12" with linkList "a" reads
     * "12_a_ChapterNum", defaulting to 0.
     */
    public long getChapterNum(String bookid, String linkList) {
        return SharedPreferencesUtil.getInstance().getLong(bookid + "_" + linkList + "_ChapterNum", 0);
    }

    public void setChapterTime(String bookid, String linkList, long cTime) {

        String key=bookid + "_" + linkList + "_ChapterTime1";
        // Only the first timestamp is kept. Later calls change nothing until removeChapterTime
        // deletes the key.
        if (!SharedPreferencesUtil.getInstance().exists(key)) {

            SharedPreferencesUtil.getInstance().putLong(bookid + "_" + linkList + "_ChapterTime1", cTime);
        }
    }

    public long getChapterTime(String bookid, String linkList) {

        return SharedPreferencesUtil.getInstance().getLong(bookid + "_" + linkList + "_ChapterTime1", 0);
    }

    public void removeChapterTime(String bookid, String linkList) {
        SharedPreferencesUtil.getInstance().remove(bookid + "_" + linkList + "_ChapterTime1");
    }

    public void setCurrentResource(String bookId, String resourceId) {
        SharedPreferencesUtil.getInstance().putString(bookId + "_current_resource_id", resourceId);
    }

    public String getCurrentResource(String bookId) {
        // Returns an empty string when no resource was set for the book.
        return SharedPreferencesUtil.getInstance().getString(bookId + "_current_resource_id", "");
    }

    public void setDownLoad(String bookId){
        SharedPreferencesUtil.getInstance().putBoolean(bookId+"_download",true);
    }

    public boolean isDownLoad(String bookId){
        // Returns false unless the flag exists; setDownLoad only ever writes true.
        if(SharedPreferencesUtil.getInstance().exists(bookId+"_download")){
            return SharedPreferencesUtil.getInstance().getBoolean(bookId+"_download");
        }else {
            return false;
        }
    }

    public String getHisList() {

        // The whole history is one string under a single global key, not kept per book.
        return SharedPreferencesUtil.getInstance().getString("_HisList");
    }
    public void saveHisList(String  HisList) {

        SharedPreferencesUtil.getInstance().putString("_HisList",HisList);
    }
    public void removeHisList() {

        SharedPreferencesUtil.getInstance().remove("_HisList");
    }
}
