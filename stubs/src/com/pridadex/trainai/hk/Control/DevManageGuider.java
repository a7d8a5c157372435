package com.pridadex.trainai.hk.Control;

import com.pridadex.trainai.hk.jna.HCNetSDKByJNA;

/**
 * Stand-in for the Hikvision camera device SDK layer's device list and login (not part of this
 * build). With no device SDK every login fails and leaves the item logged out (m_lUserID -1).
 */
public class DevManageGuider {

    /** 一台设备：名称、网络信息，登录成功后的用户 ID 与设备信息 */
    public class DeviceItem {
        public String m_szDevName;
        public DevNetInfo m_struNetInfo;
        public int m_lUserID = -1;
        public HCNetSDKByJNA.NET_DVR_DEVICEINFO_V40 m_struDeviceInfoV40_jna;
    }

    public class DevNetInfo {
        public String m_szIp;
        public String m_szPort;
        public String m_szUserName;
        public String m_szPassword;

        public DevNetInfo(String ip, String port, String userName, String password) {
            m_szIp = ip;
            m_szPort = port;
            m_szUserName = userName;
            m_szPassword = password;
        }
    }

    public boolean login_v40_jna_with_index(DeviceItem deviceItem) {
        deviceItem.m_lUserID = -1;
        SDKGuider.g_sdkGuider.lastError = SDKGuider.NO_DEVICE_SDK;
        return false;
    }

    public boolean logout_jni(int userId) {
        return userId >= 0;
    }

    public boolean logout_jna(int userId) {
        return userId >= 0;
    }
}
