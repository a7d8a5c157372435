/*
 * Turns system connectivity broadcasts into a single Boolean on the app's event bus. Observers
 * learn the connected state from the bus and never query ConnectivityManager themselves.
 */
package com.hz.constantdelight.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hz.constantdelight.broadcast.event.ILiveEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Registered by every BaseActivity for CONNECTIVITY_ACTION. Each change is posted on
 * EVENT_NETWORK_CHANGED as whether a network is now connected.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored and posts nothing.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected, so false is posted
        // instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        LiveEventBus.get(ILiveEvent.EVENT_NETWORK_CHANGED, Boolean.class).post(info != null && info.isConnected());
    }
}
