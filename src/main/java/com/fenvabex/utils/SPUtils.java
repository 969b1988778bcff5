/*
 * Small wrapper over a private SharedPreferences file named by the caller, reading and writing int
 * and long values. Each getInstance builds a new wrapper over the same file and needs
 * ModuHelper.init first. Writes use apply, so reads see them at once while the disk write happens
 * in the background.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvabex.modu.ModuHelper;

public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = ModuHelper.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
