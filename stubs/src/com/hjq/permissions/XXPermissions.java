// Small stand-in for XXPermissions 13-18 (com.hjq.permissions): written from this app's callers.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks and asks for permissions. Runtime permissions are asked through the activity's result
 * registry; all-files access (API 30+) through its system settings page. The callback runs once
 * every answer is in, with the permissions granted and refused at that point.
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static boolean sCheckMode;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** In the library this checks the manifest declarations in debug builds; kept as a flag. */
    public static void setCheckMode(boolean checkMode) {
        sCheckMode = checkMode;
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) this.permissions.add(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        final List<String> asked = new ArrayList<>(permissions);
        if (isGranted(context, asked.toArray(new String[0]))) {
            callback.onGranted(asked, true);
            return;
        }
        Activity activity = findActivity(context);
        // Only a ComponentActivity is asked here; any other activity gets its current grants
        // reported with no dialog, unlike XXPermissions, which asks from any activity.
        if (!(activity instanceof ComponentActivity)) {
            report(context, activity, asked, callback);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        if (asked.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            launchOnce(host, new ActivityResultContracts.StartActivityForResult(), settings,
                    () -> requestRuntime(host, asked, callback));
        } else {
            requestRuntime(host, asked, callback);
        }
    }

    private static void requestRuntime(ComponentActivity host, List<String> asked, OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>();
        for (String permission : asked) {
            for (String real : runtimeNames(permission)) {
                if (ContextCompat.checkSelfPermission(host, real) != PackageManager.PERMISSION_GRANTED && !runtime.contains(real)) {
                    runtime.add(real);
                }
            }
        }
        if (runtime.isEmpty()) {
            report(host, host, asked, callback);
            return;
        }
        launchOnce(host, new ActivityResultContracts.RequestMultiplePermissions(), runtime.toArray(new String[0]),
                () -> report(host, host, asked, callback));
    }

    private static <I, O> void launchOnce(ComponentActivity host, androidx.activity.result.contract.ActivityResultContract<I, O> contract,
                                         I input, Runnable then) {
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> launcher = host.getActivityResultRegistry().register(
                "xxpermissions#" + NEXT_KEY.incrementAndGet(), contract, result -> {
                    holder[0].unregister();
                    then.run();
                });
        holder[0] = launcher;
        launcher.launch(input);
    }

    /** Splits the asked permissions into granted and refused and tells the callback. */
    private static void report(Context context, Activity activity, List<String> asked, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                for (String real : runtimeNames(permission)) {
                    if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, real)) never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    /** The runtime permissions behind one name: all-files access on older systems means read and write storage. */
    private static List<String> runtimeNames(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return new ArrayList<>();
            return Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!isAllFilesAccessGranted(context)) return false;
                continue;
            }
            for (String real : runtimeNames(permission)) {
                if (ContextCompat.checkSelfPermission(context, real) != PackageManager.PERMISSION_GRANTED) return false;
            }
        }
        return true;
    }

    /**
     * All-files access is an app-op: allowed or refused in settings, or left at its default, in
     * which case the permission grant decides.
     */
    private static boolean isAllFilesAccessGranted(Context context) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        int mode = appOps.unsafeCheckOpNoThrow("android:manage_external_storage", Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return ContextCompat.checkSelfPermission(context, Permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens the system page where the user can grant these permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
