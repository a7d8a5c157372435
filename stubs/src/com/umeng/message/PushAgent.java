package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng's PushAgent (push vendor SDK; see UMConfigure). No push service here.
 */
public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
