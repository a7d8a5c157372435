/*
 * Second step of a body assessment. A tap on next reads five measurement fields as text, merges
 * them into the AssessmentSubmitData JSON stored in preferences under "ASSESSMENT_DATA", writes it
 * back and opens BaseAssessment3Activity. When data loads, the activity posts to the store list
 * endpoint and keeps the first store as storeLocation. The navigator button depends on that value:
 * until the request has returned at least one store, a tap only shows a toast. Otherwise it opens
 * a dialog whose confirm button starts navigation through LocationUtils.
 */
package com.hz.constantdelight.ui.activity.physique

import android.os.Bundle
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.AssessmentSubmitData
import com.hz.constantdelight.bean.common.LatLng
import com.hz.constantdelight.bean.common.LocationData
import com.hz.constantdelight.databinding.ActivityBaseAssessment2Binding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.JsonManager
import com.hz.constantdelight.utils.LocationUtils
import com.hz.constantdelight.utils.ViewUtils

class BaseAssessment2Activity : BaseActivity() {

    lateinit var mBinding: ActivityBaseAssessment2Binding
    /**
     * Null until getStoreLocation receives a non-empty list, and then it holds only the first
     * entry.
     */
    private var storeLocation: LocationData? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityBaseAssessment2Binding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // Sets up LocationUtils with this activity, and the empty lambda ignores its callback.
        // This happens before any navigation can be requested.
        LocationUtils.initSources(this) {}
    }

    override fun initData(savedInstanceState: Bundle?) {
        getStoreLocation()
    }

    override fun initViewListener() {
        with(mBinding) {
            ViewUtils.setClickDelayed(tvNavigator, tvNext) {
                when (it) {
                    tvNavigator -> {
                        showNavigatorWarn()
                    }
                    tvNext -> {
                        // The values are read as raw text, and empty fields are kept. Nothing
                        // checks them before they are saved.
                        val jxl = editJXL.text.toString()
                        val ssy = editSSY.text.toString()
                        val szy = editSZY.text.toString()
                        val jrl = editJRL.text.toString()
                        val tsf = tvTSF.text.toString()
                        val json = PreferencesUtil.getString(this@BaseAssessment2Activity, "ASSESSMENT_DATA")
                        // If fromJson returns null, let still runs with null and writes
                        // JsonManager.toJson(null) under the same key. If only bodyData is null,
                        // the record is saved back without the new values.
                        JsonManager.fromJson(json, AssessmentSubmitData::class.java)?.apply {
                            bodyData?.apply {
                                quietnessRate = jxl
                                systolicPressure = ssy
                                diastolicPressure = szy
                                muscleMass = jrl
                                bodyMoisture = tsf
                            }
                        }.let {
                            PreferencesUtil.putString(
                                this@BaseAssessment2Activity,
                                "ASSESSMENT_DATA",
                                JsonManager.toJson(it)
                            )
                        }

                        // This runs whether or not the values reached the stored record.
                        readyGo(BaseAssessment3Activity::class.java)
                    }
                }
            }
        }
    }

    fun showNavigatorWarn() {
        // Checked first so that no dialog opens without a store. The confirm handler checks again
        // because storeLocation is a mutable var.
        if (storeLocation == null) {
            showToast("未获取到体验店位置")
            return
        }
        val viewBinding = DialogTypeComfirmBinding.inflate(layoutInflater).also {
            it.tvContent.text = "暂时没有可导入的门店数据\n建议去最近的门店测试"
            it.tvCancel.text = "取消"
            it.tvConfirm.text = "门店导航"
        }
        val dialog = TotalCustomDialog.Builder(this)
            .setView(viewBinding.root)
            .setFullScreen()
            .create()
        viewBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        viewBinding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // Navigates to the coordinates of the first store returned by the endpoint.
            storeLocation?.run {
                LocationUtils.navigator(LatLng(latitude, longitude))
            } ?: kotlin.run {
                showToast("未获取到体验店位置")
            }
        }
        dialog.show()
    }

    /**
     * 获取店铺位置
     */
    private fun getStoreLocation() {
        // Called once from initData. Only onSuccess assigns storeLocation, so a failed request
        // leaves it null.
        RetrofitHelper.with(this)
            .post("/api/open/storeInformationList")
            .callback(object :
                LocalCallBack<BaseResult<ArrayList<LocationData>>, ArrayList<LocationData>>() {
                override fun onSuccess(data: ArrayList<LocationData>?) {
                    // A null or empty list leaves storeLocation as it was. Otherwise index 0 is
                    // taken, since the list is not sorted or filtered here.
                    if (data.isNullOrEmpty()) return

                    storeLocation = data[0]
                }
            }).start()
    }
}
