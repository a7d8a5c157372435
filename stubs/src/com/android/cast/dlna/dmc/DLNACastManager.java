package com.android.cast.dlna.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.cast.dlna.dmc.control.ICastInterface;

import org.fourthline.cling.model.meta.Device;

/**
 * Stand-in for the DLNA cast library's DLNACastManager (casting video to TVs over UPnP, on Cling).
 * There is no DLNA device on this network: a search finds none, so device listeners hear nothing,
 * and a cast fails through the action callbacks. Results come on the main thread.
 */
public final class DLNACastManager {
    private static final DLNACastManager INSTANCE = new DLNACastManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ICastInterface.CastEventListener castListener;

    private DLNACastManager() {
    }

    public static DLNACastManager getInstance() {
        return INSTANCE;
    }

    /**
     * Binds nothing here, unlike the library, which binds its UPnP cast service.
     */
    public void bindCastService(Context context) {
    }

    public void unbindCastService(Context context) {
    }

    /** Looks for devices of deviceType (null: any) for maxSeconds; none answers here. */
    public void search(String deviceType, int maxSeconds) {
    }

    /** Devices found by searches would be reported here; none is. */
    public void registerDeviceListener(OnDeviceRegistryListener listener) {
    }

    public void unregisterListener(OnDeviceRegistryListener listener) {
    }

    public void registerActionCallbacks(ICastInterface.CastEventListener listener) {
        castListener = listener;
    }

    public void unregisterActionCallbacks() {
        castListener = null;
    }

    /** Casts the media described by castObject to device; fails, as no device can take it. */
    public void cast(Device<?, ?, ?> device, Object castObject) {
        mainHandler.post(() -> {
            if (castListener != null) {
                castListener.onFailed("device not reachable");
            }
        });
    }

    public void stop() {
    }
}
