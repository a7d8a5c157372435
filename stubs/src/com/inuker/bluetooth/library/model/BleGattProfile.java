package com.inuker.bluetooth.library.model;

/**
 * Stand-in for the BluetoothKit BLE library's GATT service list of a connected device (see
 * BluetoothClient); no device connects here.
 */
public class BleGattProfile {
}
