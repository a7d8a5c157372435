package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPushInterface, the JPush push vendor SDK. There is no push service here, so the
 * device never gets a registration id ("").
 */
public final class JPushInterface {
    private JPushInterface() {
    }

    /**
     * Ignored here, unlike the SDK's debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
