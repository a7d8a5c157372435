/*
 * Captures the application context when the system creates the provider and exposes it statically
 * to the module's helpers, such as preferences, the base URL and files. Every content operation is
 * an empty stub that returns null or 0.
 */
package com.hz.baserequest.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Holds the application context for this module. Being a provider, it is created with the
 * application, before Application.onCreate, so the manifest must register it. It shares no data.
 */
public class ShareContentProvider extends ContentProvider {
    /**
     * Null until onCreate has run. Code that runs earlier sees null, and so do processes where the
     * provider is not registered.
     */
    private static Context appContext;

    public static Context getAppContent() {
        return appContext;
    }

    @Override
    public boolean onCreate() {
        // The application context is kept, not the provider's own context, so the static field
        // holds on to no shorter-lived component.
        appContext = getContext().getApplicationContext();
        // Returning true tells the system that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
