package com.inuker.bluetooth.library.connect.options;

/**
 * Stand-in for the BluetoothKit BLE library's connect options (see BluetoothClient). No connection
 * is ever made here, so the values are taken and dropped.
 */
public class BleConnectOptions {
    private BleConnectOptions() {
    }

    public static class Builder {
        public Builder setConnectRetry(int retry) {
            return this;
        }

        public Builder setConnectTimeout(int timeoutMs) {
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeoutMs) {
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions();
        }
    }
}
