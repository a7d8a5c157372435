/*
 * Shows the result of a training schedule whose ID arrives in the intent, filling a course list, a
 * comment text, a state badge and a hidden share card from one request. A second request for the
 * store list runs alongside and keeps its first entry in storeLocation, which the navigation
 * button reads later. The share card is drawn into a bitmap and either saved to the gallery, after
 * a storage-permission prompt when needed, or passed to WxShareUtils. Tapping any button on the
 * card also hides it.
 */
package com.hz.constantdelight.ui.activity.physique

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.LatLng
import com.hz.constantdelight.bean.common.LocationData
import com.hz.constantdelight.bean.response.TrainResultResp
import com.hz.constantdelight.databinding.ActivityTrainResultBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.activity.MainActivity
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.ImageUtil
import com.hz.constantdelight.utils.LocationUtils
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.utils.WxShareUtils
import com.umeng.analytics.MobclickAgent

class TrainResultActivity : BaseActivity() {

    companion object {
        // 体测评估计划ID
        const val ASSESSMENT_SCHEDULE_ID = "ASSESSMENT_SCHEDULE_ID"
    }

    private lateinit var mBinding: ActivityTrainResultBinding

    /**
     * Stays null until getStoreLocation gets a non-empty list, and stays null if that request
     * fails or returns nothing; the navigation button then shows a toast instead of navigating.
     */
    var storeLocation: LocationData? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityTrainResultBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The callback passed here is empty, so nothing in this activity waits on it.
        LocationUtils.initSources(this) {

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both requests run independently, so the store location and the training result can
        // arrive in either order.
        getStoreLocation()
        // lessonAdapter is lateinit and must be assigned here, before the request's onSuccess
        // calls setNewData on it.
        lessonAdapter = SportLessonResultAdapter()
        mBinding.dataList.run {
            layoutManager = LinearLayoutManager(this@TrainResultActivity)
            adapter = lessonAdapter
        }
        val scheduleId = intent.getStringExtra(ASSESSMENT_SCHEDULE_ID)
        RetrofitHelper.with(this).get("/api/corporealsideuserscheduleUs/trainingResults/${scheduleId}")
            .callback(object : LocalCallBack<BaseResult<TrainResultResp>, TrainResultResp>() {
                // Failure handling is left entirely to LocalCallBack, and the views keep their
                // layout defaults.
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }

                override fun onSuccess(data: TrainResultResp?) {
                    // A null body returns early and leaves every view unfilled.
                    if (data == null) return
                    lessonAdapter.setNewData(data.courses)
                    mBinding.run {
                        tvContent.text = data.comment
                        // Only type 2 uses the excellent icons. Any other value, for example 1,
                        // uses the normal icons and also hides ivStar4 and ivStar5, on screen and
                        // on the share card.
                        if (data.type == 2) {
                            ivState.setImageResource(R.drawable.icon_excellent)
                            itemShareView.ivReportState.setImageResource(R.drawable.icon_train_excellent)
                        } else {
                            ivState.setImageResource(R.drawable.icon_normal)
                            ivStar4.visibility = View.GONE
                            ivStar5.visibility = View.GONE
                            itemShareView.ivReportState.setImageResource(R.drawable.icon_train_normal)
                        }
                    }
                    // The share card is filled now, while it is still hidden, so it is ready when
                    // itemShare makes it visible.
                    mBinding.itemShareView.run {
                        tvName.text = "您的好友：${HzApp.getApp().userName}"
                        tvTemp1.text = "完成了【${data.projectName}】的训练课程"
                        tvReport.text = data.shareDescribe
                    }
                }
            }).start()
    }

    override fun initViewListener() {
        mBinding.topbar.setRightTextClick {
            // The report ID comes from this activity's own intent extra and is null if the caller
            // did not set it.
            readyGo(AssessmentReportActivity::class.java, Bundle().also {
                it.putString("ASSESSMENT_REPORT_ID", intent.getStringExtra("ASSESSMENT_REPORT_ID"))
            })
        }
        // One handler serves all three views, and `it` is the tapped view compared in the when
        // below.
        ViewUtils.setClickDelayed(mBinding.itemShare, mBinding.itemBackToHome, mBinding.itemNavigation) {
            when (it) {
                mBinding.itemShare -> {
                    mBinding.itemShareView.root.visibility = View.VISIBLE
                }
                mBinding.itemBackToHome -> {
                    AppManager.finishToActivity(MainActivity::class.java)
                }
                mBinding.itemNavigation -> {
                    if (storeLocation != null) {
                        // The !! on latitude and longitude run after the null check on
                        // storeLocation, so only a null coordinate inside it would throw here.
                        LocationUtils.navigator(LatLng(storeLocation?.latitude!!, storeLocation?.longitude!!))
                        MobclickAgent.onEvent(this@TrainResultActivity, "body_constitution_test_go_store")
                    } else {
                        showToast("未获取到体验店位置")
                    }
                }
            }
        }
        mBinding.itemShareView.run {
            ViewUtils.setClickDelayed(itemSaveLocal, itemShareWechat, itemShareTimeline, ivClose) {
                // ivClose skips the drawing and only reaches the hide step below.
                if (it == itemSaveLocal || it == itemShareTimeline || it == itemShareWechat) {
                    // The bitmap takes itemShareImg's current size, so the card must already be
                    // laid out; these buttons can only be tapped after itemShare has made it
                    // visible.
                    val bitmap = Bitmap.createBitmap(itemShareImg.width, itemShareImg.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    itemShareImg.draw(canvas)
                    if (it == itemSaveLocal) {
                        saveImageToLocal(bitmap)
                    } else {
                        // The last argument is true only for itemShareWechat, so itemShareTimeline
                        // passes false.
                        WxShareUtils.shareBitmap(this@TrainResultActivity, bitmap, it === itemShareWechat)
                    }
                }
                // This runs for all four buttons, after the save or share call has been started.
                mBinding.itemShareView.root.visibility = View.GONE
            }
        }
    }

    /**
     * The bitmap is captured by the dialog and permission callbacks, so it can still be saved
     * after a later grant.
     */
    fun saveImageToLocal(bitmap: Bitmap) {
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            ImageUtil.saveImageToGallery(this, bitmap)
        } else {
            DialogTypeComfirmBinding.inflate(layoutInflater).also {
                it.tvContent.text = "我们需要存储权限，以便将分享图片保存到您的手机中，是否立即去打开？"
                it.tvCancel.text = "取消"
                it.tvConfirm.text = "打开"
                val dialog = TotalCustomDialog.Builder(this).setView(it.root)
                    .setFullScreen()
                    .create()
                it.tvCancel.setOnClickListener {
                    // create() may return null, so the dialog is only reached through safe calls.
                    dialog?.dismiss()
                    showToast("权限未开启，保存失败")
                }
                it.tvConfirm.setOnClickListener {
                    dialog?.dismiss()
                    XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // A partial grant returns without saving and without a toast.
                            if (!allGranted) {
                                return
                            }
                            ImageUtil.saveImageToGallery(this@TrainResultActivity, bitmap)
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            // On a permanent denial the system permission screen opens, but
                            // nothing saves the bitmap when the user returns.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(this@TrainResultActivity, permissions)
                            }
                        }
                    })
                }
                dialog?.show()
            }
        }
    }

    override fun initImmersionBar() {
        // Light status-bar text, because dark font is turned off.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    private lateinit var lessonAdapter: SportLessonResultAdapter

    private fun getStoreLocation() {
        RetrofitHelper.with(this).post("/api/open/storeInformationList")
            .callback(object : LocalCallBack<BaseResult<ArrayList<LocationData>>, ArrayList<LocationData>>() {
                override fun onSuccess(data: ArrayList<LocationData>?) {
                    // Only the first store in the list is kept. A null or empty list leaves
                    // storeLocation as it was.
                    if (data.isNullOrEmpty()) {
                        return
                    }
                    storeLocation = data[0]
                }
            }).start()
    }
}
