// Stand-in for utilcode (com.blankj.utilcode.util): SPUtils, settings in the SharedPreferences file "spUtils" of the
// app from Utils. A missing String reads as "", a missing int as -1.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /** The context keeps one SharedPreferences per file, so every instance reads and writes the same store. */
    public static SPUtils getInstance() {
        return new SPUtils(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
