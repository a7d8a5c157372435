package com.inuker.bluetooth.library.search;

/**
 * Stand-in for the BluetoothKit BLE library's search plan (see BluetoothClient): rounds of BLE
 * and classic scans, run one after another.
 */
public class SearchRequest {
    /**
     * Only the summed time is kept in this stub. BluetoothKit's request keeps each round with its
     * scan kind and count.
     */
    private final int durationMs;

    private SearchRequest(int durationMs) {
        this.durationMs = durationMs;
    }

    /** Total time of all rounds. */
    public int getDurationMs() {
        return durationMs;
    }

    public static class Builder {
        private int durationMs;

        public Builder searchBluetoothLeDevice(int durationMs) {
            return searchBluetoothLeDevice(durationMs, 1);
        }

        public Builder searchBluetoothLeDevice(int durationMs, int times) {
            this.durationMs += durationMs * times;
            return this;
        }

        public Builder searchBluetoothClassicDevice(int durationMs) {
            this.durationMs += durationMs;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(durationMs);
        }
    }
}
