/*
 * Keeps one camera SDK session in shared companion state. login stores the device record and a
 * success flag, and the getPlayView overloads read both to start a live preview on an Android
 * surface, saving the handle the SDK returns. login must succeed first, because both overloads
 * return silently otherwise. getPlayViewNew takes its device info from HKCamera instead, and
 * logoutPre and logout stop the preview through the saved handle.
 */
package com.pridadex.trainai.hk

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO_V20
import com.pridadex.trainai.hk.Control.DevManageGuider
import com.pridadex.trainai.hk.Control.SDKGuider
import com.pridadex.trainai.utils.HKCamera

class HkUtils {

    companion object {
        var deviceInfo: DevManageGuider.DeviceItem? = null

        /**
         * Stays -1 until a preview starts, and logoutPre checks it so that no stop call goes out
         * when no preview ran.
         */
        var m_iPreviewHandle = -1

        var loginSuccess = false

        /**
         * Returns 0 on success, otherwise the SDK's last error code; on failure deviceInfo is
         * still replaced but loginSuccess is false, so later getPlayView calls do nothing.
         */
        fun login(ip: String, port: String?, userName: String?, password: String?): Int {
            deviceInfo = SDKGuider.g_sdkGuider.m_comDMGuider.DeviceItem()
            deviceInfo!!.m_szDevName = ip
            deviceInfo!!.m_struNetInfo = SDKGuider.g_sdkGuider.m_comDMGuider.DevNetInfo(ip, port, userName, password)
            loginSuccess = SDKGuider.g_sdkGuider.m_comDMGuider.login_v40_jna_with_index(deviceInfo);
            return if (loginSuccess) 0 else SDKGuider.g_sdkGuider.GetLastError_jni()
        }

         fun getPlayView(view: SurfaceTexture) {
            try {
                if (!loginSuccess) return
                val m_struPreviewInfo = NET_DVR_PREVIEWINFO_V20()
                // Plays the device's starting channel; the `!!` throws if no device info is
                // present, and the catch only prints the exception.
                m_struPreviewInfo.lChannel = deviceInfo?.m_struDeviceInfoV40_jna!!.struDeviceV30.byStartChan
                m_struPreviewInfo.dwStreamType = 0
                // Wraps the texture in a new Surface on each call, so the SDK draws frames into
                // that texture.
                m_struPreviewInfo.hHwnd = Surface(view)
                m_iPreviewHandle = SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_V40_jni(deviceInfo!!.m_lUserID, m_struPreviewInfo, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
         fun getPlayView(view: Surface) {
            try {
                if (!loginSuccess) return
                val m_struPreviewInfo = NET_DVR_PREVIEWINFO_V20()
                m_struPreviewInfo.lChannel = deviceInfo?.m_struDeviceInfoV40_jna!!.struDeviceV30.byStartChan
                m_struPreviewInfo.dwStreamType = 0
                m_struPreviewInfo.hHwnd = view
                m_iPreviewHandle = SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_V40_jni(deviceInfo!!.m_lUserID, m_struPreviewInfo, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getPlayViewNew(view: Surface,context: Context) {
            try {
                val info = HKCamera.getInstance(context)
                // Uses the camera's own device info; the stored login state is left untouched
                val deviceInfo = info.deviceInfo
                val m_struPreviewInfo = NET_DVR_PREVIEWINFO_V20()
                m_struPreviewInfo.lChannel = deviceInfo?.m_struDeviceInfoV40_jna!!.struDeviceV30.byStartChan
                m_struPreviewInfo.dwStreamType = 0
                m_struPreviewInfo.hHwnd = view
                // Overwrites any earlier handle, so only the latest preview from any of the three
                // methods can be stopped by logoutPre or logout.
                m_iPreviewHandle = SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_V40_jni(deviceInfo!!.m_lUserID, m_struPreviewInfo, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun logoutPre(){
            if (m_iPreviewHandle != -1){
                SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(m_iPreviewHandle)
            }
        }

        //用户注销
        fun logout() {
            // Stops the saved handle without the -1 check that logoutPre makes, then logs out with
            // the fixed argument 0.
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(m_iPreviewHandle)
            SDKGuider.g_sdkGuider.m_comDMGuider.logout_jni(0)
        }
    }
}
