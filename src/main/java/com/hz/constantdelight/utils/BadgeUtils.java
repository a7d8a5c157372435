/*
 * Looks up this package's launcher activity, tries the Huawei badge provider call, and sends the
 * broadcast only when that call throws. Both routes receive the same package name, class name and
 * count.
 */
package com.hz.constantdelight.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The unread count on the launcher icon. Huawei and Honor launchers take it through their badge
 * provider; other launchers that show badges listen for the BADGE_COUNT_UPDATE broadcast.
 * Launchers with neither show nothing.
 */
public class BadgeUtils {

    public static void setCount(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        // Without a launcher activity there is no icon to badge, so nothing is sent.
        if (launcher == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("package", context.getPackageName());
        extras.putString("class", launcher.getClassName());
        // count is passed on as given, with no range check, so zero or negative values reach the
        // launcher unchanged.
        extras.putInt("badgenumber", count);
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extras);
            // Returning after a successful provider call means a Huawei launcher never also gets
            // the broadcast.
            return;
        } catch (Exception e) {
            // not a Huawei launcher
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
