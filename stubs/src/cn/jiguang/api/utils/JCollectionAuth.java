package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCollectionAuth of the JiGuang (push / one-key login) vendor SDKs: whether they may
 * collect device data. Nothing here collects anything.
 */
public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    /**
     * Ignores allowed, unlike the SDK, which keeps it.
     */
    public static void setAuth(Context context, boolean allowed) {
    }
}
