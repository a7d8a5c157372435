/*
 * Eager singleton: one OkHttpNetManager is built when the class loads, and every caller of
 * getInstance shares it through getINetManager.
 */
package com.hz.constantdelight.utils.update;

/**
 * Holds the downloader the update screens use.
 */
public class AppUpdater {

    private static final AppUpdater INSTANCE = new AppUpdater();

    private final INetManager netManager = new OkHttpNetManager();

    private AppUpdater() {
    }

    public static AppUpdater getInstance() {
        return INSTANCE;
    }

    public INetManager getINetManager() {
        return netManager;
    }
}
