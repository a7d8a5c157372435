package com.android.cast.dlna.dmc.control;

/**
 * Stand-in for the DLNA cast library's cast control callbacks; see DLNACastManager.
 */
public interface ICastInterface {
    interface CastEventListener {
        void onSuccess(String result);

        void onFailed(String errMsg);
    }
}
