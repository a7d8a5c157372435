package com.pridadex.trainai.hk.jna;

import com.sun.jna.Library;
import com.sun.jna.Structure;

/**
 * Stand-in for the Hikvision camera device SDK's JNA interface (library "hcnetsdk", native code;
 * not part of this build). Only the structures the app reads are declared; no SDK function is
 * called through it, so loading it here only fails to find the library.
 */
public interface HCNetSDKByJNA extends Library {

    /** 登录后设备信息 */
    @Structure.FieldOrder({"struDeviceV30"})
    class NET_DVR_DEVICEINFO_V40 extends Structure {
        public NET_DVR_DEVICEINFO_V30 struDeviceV30 = new NET_DVR_DEVICEINFO_V30();
    }

    /**
     * Only byStartChan is declared here, while the SDK's native structure has many more fields
     * around it.
     */
    @Structure.FieldOrder({"byStartChan"})
    class NET_DVR_DEVICEINFO_V30 extends Structure {
        /** 起始预览通道号 */
        public byte byStartChan;
    }
}
