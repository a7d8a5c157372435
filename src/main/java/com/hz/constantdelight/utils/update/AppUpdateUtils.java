/*
 * checkVersion compares a server version string with BuildConfig.VERSION_NAME part by part, using
 * number to read each part. installApk builds a Uri for the APK and starts the installer activity.
 * From API 24 it relies on a FileProvider being declared with the matching authority.
 */
package com.hz.constantdelight.utils.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.hz.constantdelight.BuildConfig;

import java.io.File;

/**
 * Version check against this build and installing a downloaded APK.
 */
public class AppUpdateUtils {

    /**
     * True when latestVersion is newer than this build's version name. Dotted parts are compared
     * as numbers from the left, so "2.10.0" is newer than "2.3.2"; a missing part counts as 0, so
     * "2.3" equals "2.3.0".
     */
    public static boolean checkVersion(String latestVersion) {
        String[] latest = latestVersion.trim().split("\\.");
        String[] current = BuildConfig.VERSION_NAME.split("\\.");
        for (int i = 0; i < Math.max(latest.length, current.length); i++) {
            long l = i < latest.length ? number(latest[i]) : 0;
            long c = i < current.length ? number(current[i]) : 0;
            // The first part that differs decides the result; equal versions fall through and
            // return false, so no update is reported.
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    /**
     * The leading digits of a version part, e.g. "3-beta" gives 3; none gives 0.
     */
    private static long number(String part) {
        int end = 0;
        // Reading at most 18 digits keeps parseLong from overflowing, since any 18-digit number is
        // below Long.MAX_VALUE.
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    /**
     * Opens the system installer for the APK, shared through the app's file provider
     * (authority "<package>.provider").
     */
    public static void installApk(Context context, File apkFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer, and the read grant
        // lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
