/*
 * Keeps one activity and a location callback in a singleton. It reads the last GPS fix, prompts
 * the user to enable location service or grant permission, and opens navigation in an installed
 * map client. initSources must run first, because almost every other member returns early or does
 * nothing while the stored activity is null. Both prompt methods share the tipDialog field, so
 * only one prompt is built while one is open, and cancelling a prompt stores a flag that
 * suppresses later non-forced prompts. navigator finds installed clients and asks for a choice
 * when several exist, then selectNavigator builds the view intent.
 */
package com.hz.constantdelight.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.common.LatLng
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.dialog.MapSelectDialog
import com.hz.constantdelight.ui.dialog.TotalCustomDialog

object LocationUtils {

    /**
     * getDistance multiplies the central angle in radians by this value, so its result is in the
     * same unit as this radius.
     */
    private val EARTH_RADIUS = 6378.137

    /**
     * Held by the singleton until initSources replaces it; every prompt, intent and package lookup
     * goes through this activity.
     */
    private var context: BaseActivity? = null

    /**
     * Receives each fix that getLocation finds; it is public, so callers may also swap it
     * directly.
     */
    var locationCall: ((LatLng) -> Unit)? = null

    /**
     * Last position handed to locationCall; written only in getLocation.
     */
    private var mPosition: LatLng? = null

    /**
     * Replaces any earlier activity and callback; call it before checkLocation, getLocation or
     * navigator, which otherwise do nothing.
     */
    fun initSources(context: BaseActivity, callBack: (LatLng) -> Unit) {
        this.context = context
        this.locationCall = callBack

    }

    /**
     * With permission granted it may show the service prompt and then reads a fix; without it only
     * the permission prompt appears. force bypasses the stored cancel flags.
     */
    fun checkLocation(force: Boolean = false) {
        val context = context ?: return

        if (context.checkLocationPermission() == true) {
            if (this.context?.isLocationEnabled() == false) { //定位功能没打开
                showOpenLocationTip(force)
            }
            getLocation(force)
        } else {
            showOpenPermissionTip(force)
        }
    }

    private var tipDialog: TotalCustomDialog? = null

    /**
     * The fix is still read when the service prompt is shown, so a cached fix can reach the
     * callback while the service is off.
     */
    fun getLocation(force: Boolean = false) {
        if (context?.isLocationEnabled() == false) { //定位功能没打开
            showOpenLocationTip(force)
        }

        // 检查定位权限
        val context = context ?: return
        if (context.checkLocationPermission() == true) {
            // The device's latest GPS fix, kept and handed to the caller; none while GPS has none.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // getLastKnownLocation returns a cached fix without requesting a new one, so no
            // callback fires until the provider has produced a fix.
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                mPosition = LatLng(it.latitude, it.longitude)
                locationCall?.invoke(mPosition!!)
            }
        } else {
            showOpenPermissionTip(force)
        }
    }


    // 打开定位服务设置页面
    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context?.startActivity(intent)
    }

    /**
     * A dialog is built only when none is open and either the show_navigator preference is true
     * (default true) or the user id is empty.
     */
    private fun showOpenLocationTip(force: Boolean) {
        context ?: return
        if (tipDialog == null) {
            if (PreferencesUtil.getBoolean(context, "show_navigator", true) || TextUtils.isEmpty(
                    HzApp.getApp()
                        .getUserid()
                )
            ) {
                // IGNORE_GPS is written by this dialog's cancel button, so after one cancel only
                // forced calls prompt again.
                if (!force && PreferencesUtil.getBoolean(this.context, "IGNORE_GPS", false)) return

                val dialogView = DialogTypeComfirmBinding.inflate(context!!.layoutInflater)
                dialogView.tvContent.text = "我们需要您去打开定位服务，用于获取您与线下门店的距离，是否立即授权？"
                dialogView.tvCancel.text = "取消"
                dialogView.tvConfirm.text = "打开"

                tipDialog = TotalCustomDialog.Builder(context).setView(dialogView.root)
                    .setFullScreen().create()

                dialogView.tvCancel.setOnClickListener {
                    tipDialog?.dismiss()
                    // Clearing the field lets a later call build a new dialog; left set, the null
                    // check above would block every later prompt.
                    tipDialog = null
                    PreferencesUtil.putBoolean(this.context, "IGNORE_GPS", true)
                }

                dialogView.tvConfirm.setOnClickListener {
                    tipDialog?.dismiss()
                    tipDialog = null
                    // The settings screen opens only when permission is already held; otherwise
                    // ACCESS_FINE_LOCATION is requested with request code 1, and the result
                    // arrives at the activity's permission callback.
                    if (context?.checkLocationPermission() == true) {
                        openLocationSettings()
                    } else {
//       申请GPS权限
                        ActivityCompat.requestPermissions(
                            context!!,
                            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                            1
                        )
                    }


                }

                tipDialog?.show()
            }
        }

    }

    /**
     * Uses the same gating as showOpenLocationTip but its own IGNORE_GPS_PERMISSION flag, so
     * cancelling one prompt does not silence the other.
     */
    private fun showOpenPermissionTip(force: Boolean) {
        context ?: return
        if (tipDialog == null) {
            if (PreferencesUtil.getBoolean(context, "show_navigator", true) || TextUtils.isEmpty(
                    HzApp.getApp()
                        .getUserid()
                )
            ) {
                if (!force && PreferencesUtil.getBoolean(
                        context,
                        "IGNORE_GPS_PERMISSION",
                        false
                    )
                ) return

                val dialogView = DialogTypeComfirmBinding.inflate(context!!.layoutInflater)
                dialogView.tvContent.text = "我们需要申请定位权限，用于获取您与线下门店的距离，是否立即去打开？"
                dialogView.tvCancel.text = "取消"
                dialogView.tvConfirm.text = "打开"

                tipDialog = TotalCustomDialog.Builder(context).setView(dialogView.root)
                    .setFullScreen().create()

                dialogView.tvCancel.setOnClickListener {
                    tipDialog?.dismiss()
                    tipDialog = null
                    PreferencesUtil.putBoolean(this.context, "IGNORE_GPS_PERMISSION", true)
                }

                dialogView.tvConfirm.setOnClickListener {
                    tipDialog?.dismiss()
                    tipDialog = null
//       申请GPS权限
                    ActivityCompat.requestPermissions(
                        context!!,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                        1
                    )

                }

                tipDialog?.show()
            }
        }
    }

    // 导航功能
    fun navigator(storeLocation: LatLng) {
        if (context == null) return

        val mapPackageList = mutableListOf<String>()

        if (isPackageInstalled("com.autonavi.minimap")) {
            mapPackageList.add("高德地图")
        }
        if (isPackageInstalled("com.baidu.BaiduMap")) {
            mapPackageList.add("百度地图")
        }
        if (isPackageInstalled("com.tencent.map")) {
            mapPackageList.add("腾讯地图")
        }

        // With two or more clients, the dialog's callback passes the chosen flags to
        // selectNavigator. With one or none, the flags go straight through, and none leads to the
        // geo fallback.
        if (mapPackageList.size > 1) {// 跳出选择地图的弹窗

            MapSelectDialog(
                context as Activity,
                mapPackageList.contains("百度地图"),
                mapPackageList.contains("高德地图"),
                mapPackageList.contains("腾讯地图")
            ) { baidu, gaode, tencent ->
                selectNavigator(storeLocation, baidu, gaode, tencent)
            }.show()


        } else {
            selectNavigator(
                storeLocation,
                mapPackageList.contains("百度地图"),
                mapPackageList.contains("高德地图"),
                mapPackageList.contains("腾讯地图")
            )
        }


    }

    /**
     * Flags are tested in a fixed order, and the first true one decides the intent. When all are
     * false, a generic geo URI is tried.
     */
    private fun selectNavigator(
        storeLocation: LatLng,
        baidu: Boolean,
        gaode: Boolean,
        tencent: Boolean
    ) {
        //转换经纬度
        val ts = bd09ToGcj02(
            storeLocation.latitude,
            storeLocation.longitude,
        )
        if (gaode) {
            // 调用高德地图客户端进行导航，终点地址为目的地
            val uri = Uri.parse(
                "amapuri://route/plan/?dlat=" + ts[0] + " &dlon=" + ts[1] + "&dev=0&style=2"
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context!!.startActivity(intent)
        } else if (baidu) {

            // 调用百度地图客户端进行导航，终点地址为目的地
            val uri =
                "baidumap://map/direction?destination=latlng:" + storeLocation.latitude + "," + storeLocation.longitude + "|name:目的地&mode=driving"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            context!!.startActivity(intent)
        } else if (tencent) {
            // 调用腾讯地图客户端进行导航，终点地址为目的地
            val uri =
                Uri.parse("qqmap://map/routeplan?type=drive&to=目的地&tocoord=" + ts[0] + "," + ts[1])
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context!!.startActivity(intent)
        } else {

            // 隐式意图唤起地图应用进行导航
            val uri = Uri.parse("geo:" + storeLocation.latitude + "," + storeLocation.longitude)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // resolveActivity returns null when no installed app handles the geo URI, and then
            // nothing is launched.
            if (intent.resolveActivity(context!!.packageManager) != null) {
                context!!.startActivity(intent)
            }
        }
    }

    // 判断指定包名的地图客户端是否已安装
    fun isPackageInstalled(packageName: String): Boolean {
        // Returns false without a context; getPackageInfo throws NameNotFoundException for a
        // package that is not installed, which also maps to false.
        context ?: return false
        return try {
            context!!.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    // 百度坐标（BD-09）转火星坐标（GCJ-02），返回 [纬度, 经度]
    fun bd09ToGcj02(bdLat: Double, bdLon: Double): DoubleArray {
        // Shifts the input by fixed offsets, applies small corrections to its radius and angle in
        // polar form, and then converts back; the result puts latitude first.
        val x = bdLon - 0.0065
        val y = bdLat - 0.006
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0))
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0))
        val gg_lng = z * Math.cos(theta)
        val gg_lat = z * Math.sin(theta)
        return doubleArrayOf(gg_lat, gg_lng)
    }

    //根据经纬度获取距离
    fun getDistance(ll1: LatLng, ll2: LatLng): Double {
        val radLat1 = rad(ll1.latitude)
        val radLat2 = rad(ll2.latitude)
        val a = radLat1 - radLat2
        val b = rad(ll1.longitude) - rad(ll2.longitude)
        // Haversine central angle: 2·asin(sqrt(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlon/2))).
        // For two points on the equator 1° apart, b = 0.017453, which gives s = 0.017453 rad and
        // 111.3195 after scaling by the radius.
        var s = 2 * Math.asin(
            Math.sqrt(
                Math.pow(
                    Math.sin(a / 2),
                    2.0
                ) + Math.cos(radLat1) * Math.cos(
                    radLat2
                ) * Math.pow(
                    Math.sin(b / 2),
                    2.0
                )
            )
        )
        s = s * EARTH_RADIUS
        // Rounds to four decimals, so 111.31949 becomes round(1113194.9) = 1113195, which is then
        // divided back to 111.3195.
        s = Math.round(s * 10000) / 10000.0
        val jl = s * 10000 / 10000
        return jl
    }

    /**
     * Converts degrees to radians, so 180 gives π and 90 gives π/2.
     */
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }


}
