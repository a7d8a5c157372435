package com.inuker.bluetooth.library;

/**
 * Stand-in for the BluetoothKit BLE library's result and connection codes (see BluetoothClient).
 */
public final class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    private Constants() {
    }
}
