package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in for the BluetoothKit BLE library's write result (see BluetoothClient).
 */
public interface BleWriteResponse {
    void onResponse(int code);
}
