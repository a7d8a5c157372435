package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the BluetoothKit BLE library's found device (see BluetoothClient).
 */
public class SearchResult {
    public final BluetoothDevice device;

    public SearchResult(BluetoothDevice device) {
        this.device = device;
    }

    public String getAddress() {
        return device.getAddress();
    }
}
