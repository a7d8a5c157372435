/*
 * Shows the user's ongoing posture-training project. On every resume it fetches progress from the
 * server. If nothing is in progress it shows a recommended-project list; otherwise it fills in
 * body data, the course checklist, a progress bar with a moving indicator and date label, and the
 * action buttons. getTrainProgress is the hub: it stores the response in progressData, and the
 * stop, report and resubmit requests later read scheduleId and reportId from there. A re-test is a
 * round trip: bodyExamAgain clears the cached assessment in preferences, opens BodyActivity and
 * raises goExamAgain; the next onResume reads the cache back and, if a posture conclusion is
 * present, submits it and refreshes progress.
 */
package com.hz.constantdelight.ui.activity.physique

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DateTimeUtil
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.AssessmentSubmitData
import com.hz.constantdelight.bean.common.BodyData
import com.hz.constantdelight.bean.response.PhysiqueProjectData
import com.hz.constantdelight.bean.response.TrainProgressResp
import com.hz.constantdelight.databinding.ActivityPhysiqueInfoBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.databinding.ItemTrainClassListBinding
import com.hz.constantdelight.ui.activity.MainActivity
import com.hz.constantdelight.ui.activity.ThemeSportDetailActivity
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.JsonManager
import com.hz.constantdelight.utils.ViewUtils

class PhysiqueInfoActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPhysiqueInfoBinding
    private lateinit var adapter: SportProjectAdapter
    /**
     * Set true only by bodyExamAgain after BodyActivity is launched. onResume clears it once a
     * cached result with a posture conclusion is submitted; otherwise it stays true and is checked
     * again on the next resume.
     */
    private var goExamAgain = false //是否需要重新检测
    /**
     * Assigned only when the server reports an ongoing project, so while it is null the stop,
     * report and resubmit calls send null scheduleId and reportId.
     */
    private var progressData: TrainProgressResp? = null //已开启项目
    override fun initView(savedInstanceState: Bundle?) {
        // mBinding is lateinit and every other method dereferences it, so it must be inflated
        // before they run.
        mBinding = ActivityPhysiqueInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = SportProjectAdapter(false)
        mBinding.dataList.layoutManager = LinearLayoutManager(this)
        mBinding.dataList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (goExamAgain) {//重新检测
            // The cache was overwritten with an empty AssessmentSubmitData before BodyActivity
            // opened, so a non-null videoPostureConclusionJson means a fresh result was stored
            // since then.
            val data = JsonManager.fromJson(
                PreferencesUtil.getString(this, "ASSESSMENT_DATA"),
                AssessmentSubmitData::class.java
            )
            data?.let {
                if (it.videoPostureConclusionJson != null) {
                    submitAssessmentData(it)
                    goExamAgain = false
                    // Returning skips getTrainProgress here because the submit's success callback
                    // refreshes progress itself, so only one progress request is made.
                    return
                }
            }
        }
        // Runs on every resume, so coming back from a course, report or assessment page re-reads
        // progress.
        getTrainProgress()
    }

    override fun initViewListener() {
        // Only ivTerminal has a branch here; tvViewReport gets its own listener each time progress
        // loads.
        ViewUtils.setClickDelayed(mBinding.ivTerminal, mBinding.tvViewReport) {
            when (it) {
                mBinding.ivTerminal -> { //终止课程
                    showCloseTip()
                }
            }
        }
        // Recommended-project rows: only buttonStatus 2 (test now) opens BaseAssessmentActivity
        // with the project id; any other status does nothing.
        adapter.stateClick = {
            when (it.buttonStatus) {
                2 -> { //立即检测
                    val bundle = bundleOf(
                        "PROJECT_ID" to it.projectId
                    )
                    readyGo(BaseAssessmentActivity::class.java, bundle)
                }
            }
            when (it.buttonStatus) {

            }
        }
    }

    /**
     * 点击叉号
     */
    private fun showCloseTip() {
        val binding = DialogTypeComfirmBinding.inflate(layoutInflater)
        // The day count falls back to 0 when no progress has loaded yet.
        binding.tvContent.text =
            "您已经训练了${progressData?.effectiveTrainingDays ?: 0}天了，症状已逐步好转，确定要中止本次训练项目？"
        binding.tvCancel.text = "取消"
        binding.tvConfirm.text = "确定"
        val customDialog = TotalCustomDialog.Builder(this)
            .setView(binding.root)
            .setFullScreen()
            .create()
        binding.tvCancel.setOnClickListener {
            customDialog.dismiss()
        }
        // Confirming dismisses the dialog and then sends the stop request; cancelling only
        // dismisses.
        binding.tvConfirm.setOnClickListener {
            customDialog.dismiss()
            terminalCourse()
        }
        customDialog.show()
    }

    /**
     * 终止课程
     */
    private fun terminalCourse() {
        // Sends the scheduleId of the loaded project; on success it closes activities back to
        // MainActivity, so this screen goes away once the course is stopped.
        RetrofitHelper.with(this)
            .post("/api/corporealsideuserscheduleUs/courseStop")
            .param("scheduleId", progressData?.scheduleId)
            .callback(
                object : LocalCallBack<BaseResult<Any?>, Any?>() {
                    override fun onSuccess(data: Any?) {
                        showToast("已终止课程～")
                        AppManager.finishToActivity(MainActivity::class.java)
                    }

                    override fun onFailure(data: BaseResult<*>?) {
                        super.onFailure(data)
                    }

                }
            )
            .start()
    }

    /**
     * 获取BMI等
     */
    private fun getBaseBodyInfo() {
        RetrofitHelper.with(this)
            .get("/api/corporealsideuserreportUs/selectBodyData")
            .callback(object : LocalCallBack<BaseResult<BodyData>, BodyData>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: BodyData?) {
                    // Loading is shown only by submitAssessmentData; this is where that chain
                    // (submit, progress refresh, body data) hides it again.
                    dismissLoading()
                    data?.let {
                        mBinding.tvHeight.text = it.height
                        mBinding.tvWeight.text = it.weight
                        mBinding.tvBaseMetabolism.text = it.basicMetabolism
                        mBinding.tvBurnRate.text = it.fatBurningHeartRate
                        mBinding.tvBMI.text = it.bmi
                        mBinding.tvState.text = it.bmiEvaluate
                        // Badge style follows the evaluation text: underweight, ideal, overweight,
                        // obese. Any other value keeps the previous style and changes only the
                        // text.
                        when (it.bmiEvaluate) { //偏瘦 理想 偏胖 肥胖
                            "偏瘦" -> {
                                mBinding.tvState.setBackgroundResource(R.drawable.shape_solid_trans_18d1c2_full_4)
                                mBinding.tvState.setTextColor(getColor(R.color.color_18D1C2))
                            }

                            "理想" -> {
                                mBinding.tvState.setBackgroundResource(R.drawable.shape_solid_ddf8ee_full_4)
                                mBinding.tvState.setTextColor(getColor(R.color.color_2ED071))
                            }

                            "偏胖" -> {
                                mBinding.tvState.setBackgroundResource(R.drawable.shape_solid_trans_ffb760_full_4)
                                mBinding.tvState.setTextColor(getColor(R.color.color_FFB760))
                            }

                            "肥胖" -> {
                                mBinding.tvState.setBackgroundResource(R.drawable.shape_solid_trans_fd6662_full_4)
                                mBinding.tvState.setTextColor(getColor(R.color.color_FD6662))
                            }
                        }
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    dismissLoading()
                }

            }).start()
    }

    /**
     * 获取推荐列表
     */
    private fun getRecommendList() {
        RetrofitHelper.with(this)
            .get("/api/corporealsideuserreportUs/selectTestHomePageProjectList")
            .callback(object :
                LocalCallBack<BaseResult<ArrayList<PhysiqueProjectData>>, ArrayList<PhysiqueProjectData>>() {
                override fun onSuccess(data: ArrayList<PhysiqueProjectData>?) {
                    // Replaces the adapter's rows with the recommended projects; taps on them come
                    // back through stateClick.
                    adapter.setNewData(data)
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }

            }).start()
    }

    /**
     * 获取项目进度
     */
    @SuppressLint("SetTextI18n")
    private fun getTrainProgress() {
        RetrofitHelper.with(this)
            .get("/api/corporealsideuserscheduleUs/progressInfo")
            .callback(object : LocalCallBack<BaseResult<TrainProgressResp>, TrainProgressResp>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: TrainProgressResp?) {
                    //ifOngoingProject 是否存在训练中项目 1是 0否
                    data?.let {
                        // Elvis binds tighter than !=, so a null flag counts as 0. That means no
                        // ongoing project: the method shows the empty state, loads recommendations
                        // and stops before progressData is touched.
                        if (data.ifOngoingProject ?: 0 != 1) {//不存在进行中项目
                            //显示推荐体态检测项目
                            mBinding.itemEmptyView.isVisible = true
                            mBinding.itemPhysiqueData.isVisible = false
                            getRecommendList()
                            return
                        }
                        //获取最新BMI等体态数据
                        getBaseBodyInfo()

                        //已开启项目信息
                        progressData = data

                        //体态数据展示
                        mBinding.tvName.text = data.projectName
                        mBinding.tvTime.text = "剩余${data.surplusEffectiveTrainingDays}天"
                        // A null start time shows the not-started text instead.
                        mBinding.tvStartTime.text =
                            "有效开始训练时间：${data.effectiveTrainingStartTime ?: "未开始"}"
                        //本次训练课程列表
                        mBinding.itemTrainClassList.removeAllViews()
                        // Rows are rebuilt on every refresh; removeAllViews just above keeps
                        // repeated onResume calls from stacking duplicates. Null course entries
                        // are skipped.
                        data.courses?.forEach { course ->
                            course?.let { item ->
                                val itemView = ItemTrainClassListBinding.inflate(layoutInflater)
                                // The label reads e.g. "Stretch(1/1)" when finished and
                                // "Stretch(0/1)" otherwise, using isFinished directly as the
                                // count.
                                itemView.tvClassName.text =
                                    "${item.courseName}(${item.isFinished}/1)"
                                itemView.tvState.text = when (item.isFinished) {
                                    1 -> "已完成"
                                    else -> "未完成"
                                }
                                // Only unfinished courses get a check-in click, which opens the
                                // course detail with the topic and course ids passed as strings;
                                // finished rows stay inert.
                                if (item.isFinished != 1) {
                                    itemView.tvState.setOnClickListener { //立即打卡
                                        val bundle = bundleOf(
                                            "theme_sport_id" to item.topicId.toString(),
                                            "theme_class_id" to item.courseId.toString()
                                        )
                                        readyGo(ThemeSportDetailActivity::class.java, bundle)
                                    }
                                }
                                // The style mirrors the state: finished rows get the grey outlined
                                // look, unfinished ones the gradient button with white text.
                                itemView.tvState.setBackgroundResource(
                                    when (item.isFinished) {
                                        1 -> R.drawable.shape_solid_white_stroke_ccc_full_4
                                        else -> R.drawable.gradient_btn_bg_full_4
                                    }
                                )
                                itemView.tvState.setTextColor(
                                    when (item.isFinished) {
                                        1 -> getColor(R.color.color_CCCCCC)
                                        else -> Color.WHITE
                                    }
                                )
                                mBinding.itemTrainClassList.addView(itemView.root)
                            }
                        }

                        //是否是新开启项目
                        mBinding.tvCurrentDate.text =
                            if (data.effectiveTrainingDays == 0) {
                                "完成本日所有课程可打卡进度"
                            } else {
                                // A project with at least one effective day shows today's date,
                                // positioned under the indicator below; a null day count is not 0,
                                // so it also gets the date.
                                DateTimeUtil.getNowDateTimeString(
                                    "yyyy.MM.dd"
                                )
                            }
                        //进度条
                        var changePro = 0f
                        // Bar, indicator and date label move only when both counts are non-zero,
                        // which also prevents a division by zero below; otherwise changePro stays
                        // 0 and the layout is left as it was.
                        if ((data.effectiveTrainingDays ?: 0) != 0 && (data.targetEffectiveTrainingDays
                                ?: 0) != 0
                        ) {
                            // Reads the track's current measured width. Progress is a plain ratio:
                            // 10 of 20 days gives 0.5, which on a 600px track means a 300px fill.
                            val parentProWidth = mBinding.viewTotalProgress.width
                            changePro =
                                (data.effectiveTrainingDays!!.toFloat()) / (data.targetEffectiveTrainingDays!!.toFloat())//当前比例
                            //progress
                            val l = (changePro * parentProWidth).toInt()
                            val proParams: ConstraintLayout.LayoutParams =
                                mBinding.viewProgress.layoutParams as ConstraintLayout.LayoutParams
                            proParams.width = l
                            mBinding.viewProgress.layoutParams = proParams
                            //指示图标
                            val l2 = (changePro * (parentProWidth + DensityUtil.dip2px(10f) - mBinding.itemIndicator.width) + DensityUtil.dip2px(
                                -5f
                            )).toInt()
                            // The indicator offset scales (track width + 10dp − icon width) by the
                            // ratio, then shifts 5dp left. At 0 the icon sits 5dp before the track
                            // start; at 1 its right edge sits 5dp past the track end.
                            val imgParams: ConstraintLayout.LayoutParams = mBinding.itemIndicator.layoutParams as ConstraintLayout.LayoutParams
                            imgParams.leftMargin = l2
                            mBinding.itemIndicator.layoutParams = imgParams
                            //日期
                            mBinding.tvCurrentDate.post(Runnable {
                                // Posted so tvCurrentDate has been measured with its new text
                                // before its width is read.
                                val ivLocationX = parentProWidth.toFloat() * changePro
                                val realX = ivLocationX - mBinding.tvCurrentDate.width/2
                                // Centers the label under the progress point, then clamps it
                                // inside the track. With a 600px track and a 120px label, ratio
                                // 0.5 gives 300−60=240. Ratio 0.95 gives 570−60=510, whose end at
                                // 630 passes 600, so 480 is used instead.
                                val end = if (realX + mBinding.tvCurrentDate.width > parentProWidth) (parentProWidth - mBinding.tvCurrentDate.width).toFloat() else realX
                                val tvParams = mBinding.tvCurrentDate.layoutParams as LinearLayout.LayoutParams
                                // Near the start the centered position goes negative, so the
                                // margin is floored at 0.
                                tvParams.leftMargin = end.toInt().coerceAtLeast(0)
                                mBinding.tvCurrentDate.layoutParams = tvParams
                            })
                        }
                        // Day label: 0 days reads not started, a ratio of exactly 1 reads
                        // completed, and anything else reads "day N".
                        mBinding.tvProgressDays.text = if (data.effectiveTrainingDays == 0)
                            "未开始"
                        else {
                            if (changePro == 1f) "已完成"
                            else "第${data.effectiveTrainingDays}天"
                        }

                        // The ratio is exactly 1 when effective days equal the target, e.g. 30 of
                        // 30. The video button then becomes a re-test and the terminate icon is
                        // hidden.
                        if (changePro == 1f) {
                            mBinding.tvTip.text = "该项目已完结，您可以选择删除项目或重新检测以查看训练效果"
                            mBinding.tvVideoTest.text = "重新检测"
                            mBinding.tvVideoTest.setBackgroundResource(R.drawable.gradient_btn_bg_full_4)
                            mBinding.tvVideoTest.setTextColor(Color.WHITE)
                        } else {
                            mBinding.tvTip.text = "当有效训练天数达到总进度的一半时可启动一次视频检测"
                            mBinding.tvVideoTest.text =
                                if (2 == data.againVideoDetectionStatus) "已检测"
                                else "视频检测"
                            // The button looks active once half the target is reached or the
                            // mid-term detection is done (status 2); below half it is grey.
                            mBinding.tvVideoTest.setBackgroundResource(
                                if ((2 == data.againVideoDetectionStatus) || changePro >= 0.5f) R.drawable.gradient_btn_bg_full_4
                                else R.drawable.shape_solid_white_stroke_ccc_full_4
                            )
                            mBinding.tvVideoTest.setTextColor(
                                if ((2 == data.againVideoDetectionStatus) || changePro >= 0.5f) Color.WHITE
                                else getColor(R.color.color_CCCCCC)
                            )
                        }

                        // Once complete, the report button opens the results page, which gets both
                        // schedule and report ids. Before that it opens the report page with the
                        // report id and source "history".
                        mBinding.tvViewReport.text = if (changePro == 1f) "查看成果" else "查看报告"
                        mBinding.ivTerminal.isVisible = changePro != 1f

                        // Listeners are reassigned on every refresh and close over this response's
                        // changePro and data, so they act on the latest load.
                        mBinding.tvViewReport.setOnClickListener {
                            if (changePro == 1f) {//查看成果
                                val bundle = bundleOf(
                                    "ASSESSMENT_SCHEDULE_ID" to progressData?.scheduleId?.toString(),
                                    "ASSESSMENT_REPORT_ID" to progressData?.reportId?.toString()
                                )
                                readyGo(TrainResultActivity::class.java, bundle)
                            } else {//查看报告
                                val bundle = bundleOf(
                                    "ASSESSMENT_REPORT_ID" to progressData?.reportId?.toString(),
                                    "ASSESSMENT_REPORT_FROM" to "history" //历史记录访问
                                )
                                readyGo(AssessmentReportActivity::class.java, bundle)
                            }
                        }
                        mBinding.tvVideoTest.setOnClickListener {
                            // Completed project: starts a fresh assessment of the same project
                            // with TEST_AGAIN set to 1.
                            if (changePro == 1f) {//重新检测
                                val bundle = bundleOf(
                                    "PROJECT_ID" to data.projectId,
                                    "TEST_AGAIN" to 1
                                )
                                readyGo(BaseAssessmentActivity::class.java, bundle)
                            } else {
                                when {
                                    // Mid-term detection already done, so the button opens that
                                    // report.
                                    2 == data.againVideoDetectionStatus -> {//查看报告
                                        val bundle = bundleOf(
                                            "ASSESSMENT_REPORT_ID" to progressData?.reportId?.toString(),
                                            "ASSESSMENT_REPORT_FROM" to "history" //历史记录访问
                                        )
                                        readyGo(AssessmentReportActivity::class.java, bundle)
                                    }

                                    // Below half of the target days the click does nothing; the
                                    // grey style set above matches this.
                                    changePro < 0.5f -> {
                                    }

                                    else -> {//去重新体态检测
                                        // Half reached and not yet detected: goes through the
                                        // camera check and the body test.
                                        bodyExamAgain()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }

            }).start()
    }

    /**
     * 提交新体态检测
     */
    private fun submitAssessmentData(data: AssessmentSubmitData) {
        // Loading stays up through the follow-up refresh and is dismissed by getBaseBodyInfo, or
        // here on failure.
        showLoading()
        // scheduleId comes from progressData, which was loaded by the refresh that offered the
        // re-test button.
        RetrofitHelper.with(this).post("/api/corporealsideuserscheduleUs/againVideoDetection")
            .param("corporealSidePhotos", data.corporealSidePhotos)
            .param("videoPostureConclusionJson", data.videoPostureConclusionJson)
            .param("scheduleId", progressData?.scheduleId)
            .callback(object : LocalCallBack<BaseResult<Any?>, Any?>() {
                override fun onSuccess(result: Any?) {
                    // The refresh redraws the screen with the server's updated detection status.
                    getTrainProgress()
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    dismissLoading()
                }
            })
            .start()
    }

    /**
     * 去重新体态检测
     */
    private fun bodyExamAgain() {
        // Nothing happens unless the camera permission ends up granted.
        checkCameraPermission { granted ->
            if (!granted) return@checkCameraPermission
            // Overwriting the cache with an empty object is what lets onResume tell a new result
            // from an old one.
            val submitData = AssessmentSubmitData()
            //清空缓存检测数据
            PreferencesUtil.putString(this, "ASSESSMENT_DATA", JsonManager.toJson(submitData))
            //开启身体检测
            readyGo(BodyActivity::class.java)
            // Set after launching; this screen's onResume runs only when it returns to the
            // foreground, and by then the flag is up.
            goExamAgain = true
        }
    }

    /**
     * 获取相机权限
     */
    private fun checkCameraPermission(resultCall: ((Boolean) -> Unit)?) {
        // Already granted: the callback runs at once with true and no dialog appears.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            val binding = DialogTypeComfirmBinding.inflate(layoutInflater)
            binding.tvContent.text = "我们需要相机权限，以便将检测您的体态，是否立即去打开？"
            binding.tvCancel.text = "取消"
            binding.tvConfirm.text = "打开"
            val customDialog = TotalCustomDialog.Builder(this)
                .setView(binding.root)
                .setFullScreen()
                .create()
            // Cancelling the explanation dialog shows a toast; resultCall is not invoked on this
            // path.
            binding.tvCancel.setOnClickListener {
                customDialog?.dismiss()
                showToast("权限未开启")
            }
            binding.tvConfirm.setOnClickListener {
                customDialog?.dismiss()
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        // allGranted false means only some of the requested permissions were
                        // granted, and that is reported to the caller as false.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (!allGranted) {
                                showToast("获取部分权限成功，但部分权限未正常授予")
                                resultCall?.invoke(false)
                                return
                            }
                            //通过权限
                            resultCall?.invoke(true)
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // Permanently denied: opens the app's permission settings page, while
                            // resultCall still reports false straight away.
                            if (doNotAskAgain) {
                                showToast("被永久拒绝授权，请手动授予")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(
                                    this@PhysiqueInfoActivity,
                                    permissions
                                )
                            } else {
                                showToast("获取权限失败")
                            }
                            resultCall?.invoke(false)
                        }

                    })
            }
            customDialog?.show()
        } else {
            //通过权限
            resultCall?.invoke(true)
        }
    }

}
