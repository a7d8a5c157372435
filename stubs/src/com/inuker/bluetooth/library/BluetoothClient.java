package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.UUID;

/**
 * Stand-in for the BluetoothKit BLE library's client (com.inuker.bluetooth.library), a Bluetooth
 * device SDK. There is no Bluetooth device here: a search runs for its planned time and finds
 * nothing, and connecting, subscribing and writing fail with Constants.REQUEST_FAILED. Answers
 * come on the main thread.
 */
public class BluetoothClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SearchResponse searching;
    private final Runnable searchEnd = () -> {
        SearchResponse response = searching;
        searching = null;
        if (response != null) {
            Log.i("BluetoothClient", "search ended: no device found");
            response.onSearchStopped();
        }
    };

    /**
     * The context is ignored in this stub. BluetoothKit's client uses it to reach the system
     * Bluetooth service.
     */
    public BluetoothClient(Context context) {
    }

    /**
     * No scan is started in this stub, so onDeviceFounded is never called. The search ends only
     * through the posted timer or stopSearch. BluetoothKit's client reports each device its scan
     * finds.
     */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        searching = response;
        response.onSearchStarted();
        mainHandler.postDelayed(searchEnd, request.getDurationMs());
    }

    public void stopSearch() {
        mainHandler.removeCallbacks(searchEnd);
        SearchResponse response = searching;
        searching = null;
        if (response != null) {
            response.onSearchCanceled();
        }
    }

    /** No device connects, so the listener is never called. */
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
    }

    /** Nothing is connected, so there is nothing to close. */
    public void disconnect(String mac) {
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        mainHandler.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        mainHandler.post(() -> response.onResponse(Constants.REQUEST_FAILED));
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        mainHandler.post(() -> response.onResponse(Constants.REQUEST_FAILED));
    }

    /** A BluetoothProfile.STATE_* value: always disconnected. */
    public int getConnectStatus(String mac) {
        return BluetoothProfile.STATE_DISCONNECTED;
    }
}
