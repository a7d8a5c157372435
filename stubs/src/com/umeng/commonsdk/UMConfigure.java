package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's UMConfigure (analytics/push vendor SDK). The served SDK does not load on
 * the JVM (its obfuscated classes fail bytecode verification) and reports to the vendor's
 * servers, which are not reachable here; nothing is collected or sent.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
