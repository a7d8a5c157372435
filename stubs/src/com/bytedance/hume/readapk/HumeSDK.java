package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in for HumeSDK, which reads the distribution channel written into the installed APK by
 * the vendor's packaging service. No APK here carries one, so the channel is "" (none).
 */
public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
