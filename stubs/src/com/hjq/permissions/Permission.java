// Small stand-in for XXPermissions 13-18 (com.hjq.permissions): written from this app's callers.
package com.hjq.permissions;

/**
 * Defines only five of the library's many permission names.
 */
public final class Permission {

    private Permission() {
    }

    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
}
