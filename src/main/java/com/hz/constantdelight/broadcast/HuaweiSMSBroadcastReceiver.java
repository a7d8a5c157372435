/*
 * Handles a received broadcast by reading the intent's extras without using the result, so nothing
 * else happens on receipt.
 */
package com.hz.constantdelight.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 华为短信监听
 */
public class HuaweiSMSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();
    }
}
