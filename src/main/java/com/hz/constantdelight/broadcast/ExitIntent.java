/*
 * Builds an Intent whose action is ACTION_EXIT_APPLICATION, the same string ExitIntentFilter
 * matches.
 */
package com.hz.constantdelight.broadcast;

import android.content.Intent;

/**
 * 退出应用
 */
public class ExitIntent extends Intent {

    public static final String ACTION_EXIT_APPLICATION = "ACTION_EXIT_APPLICATION";

    public ExitIntent() {
        super(ACTION_EXIT_APPLICATION);
    }

}
