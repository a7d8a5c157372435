package com.hikvision.netsdk;

/**
 * Stand-in for the Hikvision camera SDK's live stream data callback type. The app only declares
 * fields of this type (always null); no stream arrives without the device SDK.
 */
public interface RealPlayCallBack {
}
