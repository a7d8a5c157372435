/*
 * Static helpers that send the user to system or device-maker screens where background and
 * auto-start permissions can be granted. They also provide a persisted install UUID and a
 * GPS-enabled check. Most openers first confirm that the target exists, through checkPackInfo, an
 * activity query or a caught ActivityNotFoundException. openIQOOSystemSetting and the fallback in
 * openSamsungSetting do not.
 */
package com.hz.constantdelight.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.hz.baserequest.utils.PreferencesUtil;

import java.util.UUID;

public class PermissionTool {


    //判断是否是三星
    public static boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        // Case-insensitive substring match on Build.MANUFACTURER.
        if (manufacturer.toLowerCase().contains("samsung")) {
            return true;
        }
        return false;
    }


    //三星获取后台自启动权限
    public static boolean checkSamsungPermission(Context context) {
        // Devices from other makers report true, so callers treat the check as passed.
        if (!isSamsung()) {
            return true;
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"));
        // Only tests whether the explicit component resolves to at least one activity. It does not
        // read any permission state.
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    //打开三星自启动
    public static void openSamsungSetting(Activity activity) {
        // Tries the launch intent of the first package. Any exception, such as a missing launch
        // intent, falls back to the second package, and an exception from the fallback propagates
        // to the caller.
        try {
            showActivity("com.samsung.android.sm_cn", activity);
        } catch (Exception e) {
            showActivity("com.samsung.android.sm", activity);
        }
    }

    private static void showActivity(String packageName, Activity activity) {
        activity.startActivity(
                activity.getPackageManager().getLaunchIntentForPackage(packageName)
        );
    }

    /**
     * 打开权限设置界面
     */
    public static void openAppDetails(Context cxt, String packName) {
        // Does nothing when the package is not installed.
        if (checkPackInfo(cxt, packName)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packName, null));
            cxt.startActivity(intent);
        }
    }

    /**
     * 判断包名是否存在*
     */
    public static boolean checkPackInfo(Context cxt, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException, which leaves packageInfo null so the
            // method returns false.
            packageInfo = cxt.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    //荣耀
    public static void openHonorManager(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Launches only when the package is installed.
        if (checkPackInfo(context, "com.hihonor.systemmanager")) {
            context.startActivity(packageManager.getLaunchIntentForPackage("com.hihonor.systemmanager"));
        }
    }

    //Realme
    public static void openRealMeDetail(Context context) {
        // Opens the app-details screen of a fixed package rather than a maker-specific screen.
        // openOppoDetail does the same.
        openAppDetails(context, "com.hz.smartsports");

    }

    //vivo
    public static void openIQOOTargetActivity(Context cxt) {
        Intent intent = new Intent(

        );
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
        // A missing activity is logged and swallowed, so the call does nothing on devices without
        // it.
        try {
            cxt.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //vivo
    public static void openIQOOSystemSetting(Context cxt) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Opens the general settings screen with no existence check.
        cxt.startActivity(intent);
    }

    //OPPO
    public static void openOppoDetail(Context context) {
        openAppDetails(context, "com.hz.smartsports");
    }

    /**
     * Generates the UUID once and stores it in preferences under "uuid". Later calls return the
     * same value until that entry is cleared or empty.
     */
    public static String getUUID(Context context) {
        String uuid = PreferencesUtil.getString(context, "uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferencesUtil.putString(context, "uuid", uuid);
        }
        return uuid;
    }


    public static boolean isLocationEnabled2(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGps = false;
        try {
            // Checks only the GPS provider. Any exception yields false.
            isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGps;
    }
}
