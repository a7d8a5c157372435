package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly's CrashReport (crash reporting vendor SDK). The served SDK uploads to the
 * vendor's servers, which are not reachable here, and takes over the process's uncaught exception
 * handler; here crashes stay with the platform's handling and nothing is sent.
 */
public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setDeviceID(String deviceId) {
        }

        public void setDeviceModel(String deviceModel) {
        }

        public void setAppChannel(String channel) {
        }
    }
}
