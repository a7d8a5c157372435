package com.inuker.bluetooth.library.connect.listener;

/**
 * Stand-in for the BluetoothKit BLE library's connection state listener (see BluetoothClient);
 * status is Constants.STATUS_CONNECTED or STATUS_DISCONNECTED.
 */
public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
