/*
 * Every read and write goes to the private preferences file "sps" through whichever activity
 * App.activity holds, so an activity must have been created first.
 */
package com.ql.app.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ql.app.App;

/**
 * The app's stored values, all in one SharedPreferences file.
 */
public class SpsUtil {

    private static SharedPreferences sps() {
        return App.activity.get().getSharedPreferences("sps", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sps().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sps().getBoolean(key, defValue);
    }

    public static void put(String key, String value) {
        // apply() writes to disk in the background, but the next read already sees the value.
        sps().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sps().edit().putBoolean(key, value).apply();
    }
}
