/*
 * Drives the last step of a body assessment: it shows the front and side photos kept as JSON under
 * the "ASSESSMENT_DATA" preference, opens an introduction page or the body test, and submits the
 * stored results. The body test opens only after checkCameraPermission reports a grant. Each
 * onResume re-reads the preference, so photos saved while in BodyActivity show up on return.
 * Commit goes through a confirm dialog to submitData, which posts the fields, then clears the
 * preference, closes the two earlier assessment screens, opens the report and finishes.
 */
package com.hz.constantdelight.ui.activity.physique

import android.os.Bundle
import android.text.TextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.AssessmentSubmitData
import com.hz.constantdelight.databinding.ActivityBaseAssessment3Binding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.JsonManager
import com.hz.constantdelight.utils.ViewUtils
import com.umeng.analytics.MobclickAgent

class BaseAssessment3Activity: BaseActivity() {
    private lateinit var mBinding: ActivityBaseAssessment3Binding
    private var toCheck = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityBaseAssessment3Binding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initViewListener() {
        mBinding.run {
            ViewUtils.setClickDelayed(tvCommit, itemIntroduce, itemBodyTest) {
                when(it){
                    tvCommit -> showCommitWarn()

                    itemIntroduce -> readyGo(OperateDocActivity::class.java)

                    itemBodyTest -> {
                        // The body test opens only when the callback reports the permission as
                        // granted. Cancel in the permission dialog never calls back, so nothing
                        // opens then.
                        checkCameraPermission { granted ->
                            if (!granted) return@checkCameraPermission
                            toCheck = true
                            readyGo(BodyActivity::class.java)
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds a confirm dialog in which only the confirm button leads on. It closes the dialog and
     * then calls submitData, while cancel just closes it.
     */
    private fun showCommitWarn() {
        val dialogBinding = DialogTypeComfirmBinding.inflate(layoutInflater).apply {
            tvContent.text = "您是否要提交测试数据\n提交后将无法修改"
            tvCancel.text = "再想想"
            tvConfirm.text = "提交"
        }
        val dialog = TotalCustomDialog.Builder(this).setView(dialogBinding.root)
            .setFullScreen()
            .create()
        dialogBinding.run {
            tvCancel.setOnClickListener { dialog.dismiss() }
            tvConfirm.setOnClickListener {
                dialog.dismiss()
                submitData()
            }
        }
        dialog.show()
    }

    private fun submitData() {
        val assessJson = PreferencesUtil.getString(this, "ASSESSMENT_DATA")
        // If fromJson yields null, a "数据异常" toast is shown and no request is made.
        val assessmentData = JsonManager.fromJson(assessJson, AssessmentSubmitData::class.java) ?: return showToast("数据异常")
        // Only the posture conclusion and the photos are checked before sending; bodyData and
        // projectId are sent as read, without a check here.
        if (assessmentData.videoPostureConclusionJson == null
            || assessmentData.corporealSidePhotos == null){
            return showToast("请先去检测～")
        }
        MobclickAgent.onEvent(this, "body_constitution_test_submit")
        showLoading()
        // A testAgain of exactly 1 selects the submitTestDataAndCourseStop endpoint, and any other
        // value selects submitTestData.
        val isAgain = assessmentData.testAgain == 1
        RetrofitHelper.with(this)
            .post(if (isAgain) "/api/corporealsideuserreportUs/submitTestDataAndCourseStop" else "/api/corporealsideuserreportUs/submitTestData")
            .param("bodyData", assessmentData.bodyData)
            .param("corporealSidePhotos", assessmentData.corporealSidePhotos)
            .param("videoPostureConclusionJson", assessmentData.videoPostureConclusionJson)
            .param("projectId", assessmentData.projectId)
            .callback(object : LocalCallBack<BaseResult<Long>, Long>(){
                override fun onSuccess(data: Long?) {
                    dismissLoading()
                    // A returned id of 0 ends the handler once the loading view is closed. The
                    // saved data and the earlier screens stay in place, so the user can commit
                    // again.
                    if (data == 0L) return
                    // Overwriting the stored assessment with an empty string discards the data
                    // that was just submitted before the flow moves on.
                    PreferencesUtil.putString(this@BaseAssessment3Activity, "ASSESSMENT_DATA", "")
                    // Closing both earlier steps, and then this one at finish(), leaves the report
                    // screen with none of the assessment flow behind it.
                    AppManager.finishActivity(BaseAssessmentActivity::class.java)
                    AppManager.finishActivity(BaseAssessment2Activity::class.java)
                    readyGo(AssessmentReportActivity::class.java, Bundle().apply {
                        // The id is passed as text, for example 123L becomes "123", and "TEST"
                        // tells the report screen where it was opened from.
                        putString("ASSESSMENT_REPORT_ID", data?.toString())
                        putString("ASSESSMENT_REPORT_FROM", "TEST")
                    })
                    finish()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    // The loading view is closed after the base failure handling runs, which
                    // leaves the screen ready for another attempt.
                    super.onFailure(data)
                    dismissLoading()
                }

            }).start()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show and again on each return, for example from BodyActivity, so newly
        // saved photos replace the placeholders.
        val assessJson = PreferencesUtil.getString(this, "ASSESSMENT_DATA")
        val assessmentData = JsonManager.fromJson(assessJson, AssessmentSubmitData::class.java) ?: return
        if (!TextUtils.isEmpty(assessmentData.corporealSidePhotos)){
            // The photos are one comma-separated string. For "f.jpg,s.jpg", f.jpg goes to the
            // front view and s.jpg to the side view, while a single entry fills only the front
            // view.
            val photos: List<String>? = assessmentData.corporealSidePhotos?.split(",")
            if (!photos.isNullOrEmpty()) {
                GlideUtils.loadImage(this, photos[0], mBinding.ivForward, R.drawable.bg_scan_body_center)
                if (photos.size > 1) {
                    GlideUtils.loadImage(this, photos[1], mBinding.ivSide, R.drawable.bg_scan_body_side)
                }
            }
        }
    }

    /**
     * When the camera is already granted, the callback gets true right away with no dialog.
     * Otherwise an explanatory dialog comes first, and the system request starts only from its
     * confirm button.
     */
    private fun checkCameraPermission(resultCall: ((Boolean) -> Unit)?) {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            val dialogBinding = DialogTypeComfirmBinding.inflate(layoutInflater).apply {
                tvContent.text = "我们需要相机权限，以便对您进行体态检测，是否立即去打开？"
                tvCancel.text = "取消"
                tvConfirm.text = "打开"
            }
            val dialog = TotalCustomDialog.Builder(this).setView(dialogBinding.root)
                .setFullScreen()
                .create()
            dialogBinding.run {
                tvCancel.setOnClickListener {
                    dialog?.dismiss()
                    // Cancel shows a toast but never calls resultCall.
                    showToast("权限未开启，保存失败")
                }
                tvConfirm.setOnClickListener {
                    dialog?.dismiss()
                    XXPermissions.with(this@BaseAssessment3Activity)
                        .permission(Permission.CAMERA)
                        .request(object : OnPermissionCallback{
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                // Only CAMERA is requested, and anything short of a full grant is
                                // reported to the caller as false.
                                if (!allGranted) {
                                    showToast("获取部分权限成功，但部分权限未正常授予")
                                    resultCall?.invoke(false)
                                    return
                                }
                                resultCall?.invoke(true)
                            }

                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                // With doNotAskAgain, the user is sent to the app's permission
                                // settings. The callback still gets false, so the body test opens
                                // only on a later tap after the user grants access there.
                                if (doNotAskAgain) {
                                    showToast("被永久拒绝授权，请手动授予")
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(this@BaseAssessment3Activity, permissions)
                                } else {
                                    showToast("获取权限失败")
                                }
                                resultCall?.invoke(false)
                            }
                        })
                }
            }
            dialog?.show()
        } else {
            resultCall?.invoke(true)
        }
    }

}
