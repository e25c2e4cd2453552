/*
 * Wraps one SharedPreferences file named after the package. init must be called before
 * getInstance, which returns null until then, and each init replaces the instance. Writes use
 * apply(), which updates memory at once and writes to disk in the background. putObject and
 * getObject store objects as Gson JSON strings.
 */
package com.drabefen.xxxsh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

public class SharedPreferencesUtil {

    private static SharedPreferencesUtil prefsUtil;
    private SharedPreferences prefs;
    private Gson gson = new Gson();

    public static void init(Context context) {
        prefsUtil = new SharedPreferencesUtil();
        // MODE_PRIVATE keeps the file readable only by this app.
        prefsUtil.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance() {
        return prefsUtil;
    }

    public boolean exists(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public String getString(String key) {
        // A null default lets callers tell an absent key from a stored value.
        return getString(key, null);
    }

    public String getString(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultVal) {
        return prefs.getLong(key, defaultVal);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defaultVal) {
        return prefs.getStringSet(key, defaultVal);
    }

    public void putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    /**
     * The object is stored as its JSON string, so it is read back through getObject with the
     * matching class.
     */
    public void putObject(String key, Object object) {
        putString(key, gson.toJson(object));
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        // An absent key gives null instead of an empty object.
        return json == null ? null : gson.fromJson(json, clazz);
    }
}
