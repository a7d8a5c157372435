/*
 * Shows a Toast with the application context, so a toast started from an activity does not hold on
 * to that activity. The short form uses LENGTH_SHORT.
 */
package com.hz.baserequest.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
