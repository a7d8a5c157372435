package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/**
 * Stand-in for the BluetoothKit BLE library's connect result (see BluetoothClient).
 */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
