package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's MobclickAgent (analytics vendor SDK; see UMConfigure). Events are not
 * recorded or sent.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
