/*
 * Matches intents whose action is ACTION_EXIT_APPLICATION, which holds the same string as
 * ExitIntent's constant.
 */
package com.hz.constantdelight.broadcast;

import android.content.IntentFilter;

/**
 * 退出应用
 */
public class ExitIntentFilter extends IntentFilter {

    public static final String ACTION_EXIT_APPLICATION = "ACTION_EXIT_APPLICATION";

    public ExitIntentFilter() {
        super(ACTION_EXIT_APPLICATION);
    }

}
