/*
 * Handles XXPermissions request results for a SportDetailActivity. A full grant runs the optional
 * checkCallback, and nothing happens if it is null. A partial grant or a denial only shows a
 * toast.
 */
package com.hz.constantdelight.ui.activity.sport

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class SportPermissionCallback (private val activity:SportDetailActivity,private val checkCallback: (() -> Unit)? ) :OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if(!allGranted){
            activity.showToast("获取部分权限成功，但部分权限未正常授予")
        }else{
            checkCallback?.invoke()
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if(doNotAskAgain){
            activity.showToast("被永久拒绝授权，请手动授予")
            // After a permanent denial the request dialog no longer appears, so the user is sent
            // to the permission settings page instead.
            XXPermissions.startPermissionActivity(activity, permissions)
        }else{
            activity.showToast("获取权限失败")
        }
    }

}
