/*
 * One shared instance, bound to the application context, stores any object as a JSON string
 * through PreferencesHelper and GsonUtils and parses it back on read.
 */
package com.pridadex.trainai.utils;

import android.content.Context;

/**
 * Keeps objects such as detection area rects and line points as JSON strings in the
 * PreferencesHelper file, and reads them back as the class of the default value given.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private final Context context;

    private SharedPreferencesUtil(Context context) {
        this.context = context;
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        // Holds the application context rather than the caller's, so the shared instance does not
        // keep an activity alive.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new SharedPreferencesUtil(appContext);
        }
        return instance;
    }

    public void putData(String key, Object value) {
        PreferencesHelper.getInstance().setString(context, key, GsonUtils.getInstance().toJson(value));
    }

    /**
     * Returns defaultValue when nothing is saved under key.
     */
    public Object getData(String key, Object defaultValue) {
        String json = PreferencesHelper.getInstance().getString(context, key);
        if (json.isEmpty()) {
            return defaultValue;
        }
        // The runtime class of defaultValue chooses the type, so it must be non-null once
        // something has been saved.
        return GsonUtils.getInstance().fromJson(json, defaultValue.getClass());
    }
}
