/*
 * Stores and reads simple typed values in one private SharedPreferences file, shared by every
 * caller through a single instance. Each method reopens the file named by DEFAULT_FILE_NAME from
 * the given Context, so all reads and writes hit the same store. Writes use apply(), which updates
 * the in-memory copy at once and saves to disk in the background, so a getter called right after a
 * setter already sees the new value.
 */
package com.pridadex.trainai.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    public static final String DEFAULT_FILE_NAME = "preferences";
    /**
     * These strings are the actual keys in the stored file; changing one leaves values saved under
     * the old string unreachable through the constant.
     */
    public static final String LINE_END_CAMERA = "lineEndCameara";
    public static final String LINE_POINTS_CAMERA = "linePointsCamera";
    public static final String LINE_END_NET = "lineEndNet";
    public static final String LINE_END_NET1 = "lineEndNet1";
    public static final String LINE_END_NET2 = "lineEndNet2";
    public static final String LINE_POINTS_NET1 = "linePointsNet1";
    public static final String LINE_POINTS_NET2 = "linePointsNet2";
    public static final String LINE_POINTS_NET = "linePointsNet";


    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * setup.
     */
    private static PreferencesHelper ourInstance = new PreferencesHelper();

    public static synchronized PreferencesHelper getInstance() {
        return ourInstance;
    }

    private PreferencesHelper() {
    }

    public String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        // An absent key yields "" rather than null, so callers cannot tell a missing entry from a
        // stored empty string.
        return sharedPreferences.getString(key, "");
    }

    public void setString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        // Absent key reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        // Absent key reads as 0.
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * Unlike the other getters, the caller picks the value returned for an absent key.
     */
    public int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void setInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void setLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        // After removal, the getters return their defaults again for this key.
        sharedPreferences.edit().remove(key).apply();
    }

}
