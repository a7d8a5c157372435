package com.pridadex.trainai.hk.Control;

import com.hikvision.netsdk.NET_DVR_PREVIEWINFO_V20;
import com.hikvision.netsdk.RealPlayCallBack;

/**
 * Stand-in for the entry point of the Hikvision camera device SDK layer (device login and live
 * preview over the vendor's native SDK; not part of this build). There is no device here: logins
 * and previews fail, and GetLastError_jni tells so.
 */
public class SDKGuider {
    /** 没有设备 SDK 时的错误码 */
    public static final int NO_DEVICE_SDK = -1;

    public static SDKGuider g_sdkGuider = new SDKGuider();

    public DevManageGuider m_comDMGuider = new DevManageGuider();
    public PreviewGuider m_comPreviewGuider = new PreviewGuider();

    int lastError = 0;

    public int GetLastError_jni() {
        return lastError;
    }

    /** 预览：返回预览句柄，失败为 -1 */
    public class PreviewGuider {
        public int RealPlay_V40_jni(int userId, NET_DVR_PREVIEWINFO_V20 previewInfo, RealPlayCallBack callBack) {
            lastError = NO_DEVICE_SDK;
            return -1;
        }

        public boolean RealPlay_Stop_jni(int previewHandle) {
            return previewHandle >= 0;
        }
    }
}
