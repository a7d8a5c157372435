package com.android.cast.dlna.dmc;

import org.fourthline.cling.model.meta.Device;

/**
 * Stand-in for the DLNA cast library's device list listener; see DLNACastManager.
 */
public interface OnDeviceRegistryListener {
    void onDeviceAdded(Device<?, ?, ?> device);

    void onDeviceRemoved(Device<?, ?, ?> device);

    void onDeviceUpdated(Device<?, ?, ?> device);
}
