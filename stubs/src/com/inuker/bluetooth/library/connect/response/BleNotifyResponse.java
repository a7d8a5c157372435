package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/**
 * Stand-in for the BluetoothKit BLE library's notification subscription (see BluetoothClient):
 * the subscribe result, then each value the characteristic notifies.
 */
public interface BleNotifyResponse {
    void onResponse(int code);

    void onNotify(UUID service, UUID character, byte[] value);
}
