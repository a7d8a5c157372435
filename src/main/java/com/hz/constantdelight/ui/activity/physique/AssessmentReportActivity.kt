/*
 * Shows a physique assessment report fetched by the report ID passed in the intent, and lets the
 * user save or share the report as an image. initView binds the layout and fills four parallel
 * lists of TextView IDs. initData requests the report and fills both the on-screen report and a
 * hidden share card, then, by level, requests either recommended test projects or recommended
 * lessons into the same RecyclerView. The action labels set from the level also act as state,
 * because the click handlers compare them with the save-and-share label to decide what a tap does.
 * The share card is drawn to a bitmap and either saved to the gallery after a storage permission
 * check or handed to WxShareUtils.
 */
package com.hz.constantdelight.ui.activity.physique

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.RecommendLesson
import com.hz.constantdelight.bean.response.AssessmentReportResp
import com.hz.constantdelight.bean.response.PhysiqueProjectData
import com.hz.constantdelight.databinding.ActivityAssessmentReportBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.databinding.ItemReportAdviceBinding
import com.hz.constantdelight.ui.activity.MainActivity
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.ImageUtil
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.utils.WxShareUtils
import com.umeng.analytics.MobclickAgent

/**
 * desc    : 评估报告
 */
class AssessmentReportActivity : BaseActivity() {

    /**
     * Intent extra keys. The report ID is appended to all three request paths, and the FROM value
     * switches entry-specific behaviour for "history" and "TEST".
     */
    companion object {
        const val ASSESSMENT_REPORT_ID = "ASSESSMENT_REPORT_ID"
        const val ASSESSMENT_REPORT_FROM = "ASSESSMENT_REPORT_FROM"
    }

    /**
     * IDs of the five name TextViews in the on-screen report. Index i lines up with valueList[i]
     * and with the share lists at i, and the list size of five caps how many dietary entries are
     * shown.
     */
    private var nameList: ArrayList<Int> = arrayListOf()
    private var valueList: ArrayList<Int> = arrayListOf()
    /**
     * The same five slots as nameList and valueList, but inside the share card, so the exported
     * image carries the same values as the screen.
     */
    private var shareNameList: ArrayList<Int> = arrayListOf()
    private var shareValueList: ArrayList<Int> = arrayListOf()
    /**
     * Entry source read from the intent. It stays empty when the extra is absent, so neither the
     * "history" nor the "TEST" branch applies.
     */
    private var from = ""

    private lateinit var mBinding: ActivityAssessmentReportBinding
    private lateinit var adapter: SportProjectAdapter
    private lateinit var lessonAdapter:SportLessonAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityAssessmentReportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        from = intent.getStringExtra(ASSESSMENT_REPORT_FROM) ?: ""
        // Both adapters are created here but only attached to dataList when a recommendation
        // result arrives, because the report level decides which one is used.
        adapter = SportProjectAdapter(true)
        lessonAdapter = SportLessonAdapter()
        mBinding.dataList.layoutManager = LinearLayoutManager(this)
        adapter.stateClick = {

        }
        nameList = arrayListOf(
            R.id.tvName1,
            R.id.tvName2,
            R.id.tvName3,
            R.id.tvName4,
            R.id.tvName5
        )
        valueList = arrayListOf(
            R.id.tvValue1,
            R.id.tvValue2,
            R.id.tvValue3,
            R.id.tvValue4,
            R.id.tvValue5
        )
        shareNameList = arrayListOf(
            R.id.tvShareName1,
            R.id.tvShareName2,
            R.id.tvShareName3,
            R.id.tvShareName4,
            R.id.tvShareName5
        )
        shareValueList = arrayListOf(
            R.id.tvShareValue1,
            R.id.tvShareValue2,
            R.id.tvShareValue3,
            R.id.tvShareValue4,
            R.id.tvShareValue5
        )
        // A report opened from history hides the bottom operation bar and shows a standalone share
        // entry instead.
        if ("history" == from) {
            mBinding.itemBottomOperate.visibility = View.GONE
            mBinding.tvShare.visibility = View.VISIBLE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        // The loading indicator shown just before is dismissed on both success and failure.
        // Callbacks write to mBinding, so they rely on initView having inflated it.
        RetrofitHelper.with(this)
            .get("/api/corporealsideuserreportUs/selectTestReport/${intent.getStringExtra(ASSESSMENT_REPORT_ID)}")
            .callback(object :
                LocalCallBack<BaseResult<AssessmentReportResp>, AssessmentReportResp>() {
                override fun onSuccess(data: AssessmentReportResp?) {
                    dismissLoading()
                    // A null body leaves the layout as inflated and only dismisses loading.
                    if (data != null) {
                        mBinding.itemShareView.apply {
                            tvName.text = "您的好友：${HzApp.getApp().userName}"
                            // Level 1, 2 and 3 map to good, normal and bad icons. Any other level
                            // falls back to the normal icon.
                            ivReportState.setImageResource(
                                when (data.level) {
                                    1 -> {
                                        R.drawable.icon_report_good
                                    }

                                    2 -> {
                                        R.drawable.icon_report_normal
                                    }

                                    3 -> {
                                        R.drawable.icon_report_bad
                                    }

                                    else -> {
                                        R.drawable.icon_report_normal
                                    }
                                }
                            )
                            tvProjectName.text = data.name
                            // Conclusion texts are joined with no separator and shown with a
                            // four-space indent in the share card.
                            val reportString = StringBuilder()
                            data.completeConclusion?.forEach { e ->
                                reportString.append("${e?.text}")
                            }
                            tvReport.text = "    $reportString"
                        }
                        // An unknown level gets empty status text, yet the colour and background
                        // branches below give it the level 1 green styling.
                        mBinding.tvStatus.text = when (data.level) {
                            1 -> {
                                "优秀"
                            }

                            2 -> {
                                "普通"
                            }

                            3 -> {
                                "欠佳"
                            }

                            else -> {
                                ""
                            }
                        }
                        // Level 1 puts the save-and-share label on tvOperate and recommends tests.
                        // Other levels put it on tvOtherOperate and recommend lessons. For
                        // example, at level 3 tvOperate reads the train-now label, so a tap opens
                        // PhysiqueInfoActivity, while tvOtherOperate opens the share card.
                        when (data.level) {
                            1 -> {
                                mBinding.tvShaeTitle.text = "推荐其他测试项目"
                                mBinding.tvOperate.text = "保存分享"
                                mBinding.tvOtherOperate.text = "重新测试"
                                mBinding.ivOtherOperate.setImageResource(R.drawable.icon_test_again)
                                // Separate request whose result fills dataList when it returns.
                                // Only one of the two recommendation requests runs per report.
                                getRecommendTest()
                            }

                            else -> {
                                mBinding.tvShaeTitle.text = "推荐训练课程"
                                mBinding.tvOperate.text = "马上训练改善"
                                mBinding.tvOtherOperate.text = "保存分享"
                                mBinding.ivOtherOperate.setImageResource(R.drawable.icon_share_trian_report)
                                getRecommendLesson()
                            }
                        }
                        mBinding.tvStatus.setTextColor(
                            when (data.level) {
                                1 -> {
                                    getColor(R.color.color_2ED071)
                                }

                                2 -> {
                                    getColor(R.color.color_18D1C2)
                                }

                                3 -> {
                                    getColor(R.color.color_FD6662)
                                }

                                else -> {
                                    getColor(R.color.color_2ED071)
                                }
                            }
                        )
                        mBinding.tvStatus.setBackgroundResource(
                            when (data.level) {
                                1 -> {
                                    R.drawable.shape_solid_ddf8ee_right_top_8
                                }

                                2 -> {
                                    R.drawable.shape_solid_18d1c2_right_top_8
                                }

                                3 -> {
                                    R.drawable.shape_solid_fd6662_right_top_8
                                }

                                else -> {
                                    R.drawable.shape_solid_ddf8ee_right_top_8
                                }
                            }
                        )
                        mBinding.tvTitle.text = data.name
                        // Clearing first means a repeated callback replaces the advice rows
                        // instead of appending duplicates.
                        mBinding.llAdvice.removeAllViews()
                        data.completeConclusion?.apply {
                            // The index marks the last row. With three conclusions, rows 0 and 1
                            // keep their dot and row 2 hides it. A null text becomes an empty row
                            // here.
                            for (i in 0 until this.size) {
                                mBinding.llAdvice.addView(
                                    getAdvice(
                                        this[i]?.text ?: "",
                                        i == this.size - 1
                                    )
                                )
                            }
                        }
                        data.dietaryAdvice?.apply {
                            // Entries are comma-separated and each holds a name and value split by
                            // "|". For "A|1,B|2,C", slots 1 and 2 are filled, "C" has one part and
                            // is skipped, and slots 4 and 5 keep their layout text.
                            val dataList = this.split(",")
                            // minOf stops at five slots, so entries beyond the fifth are ignored.
                            for (i in 0 until minOf(dataList.size, nameList.size)) {
                                val itemData = dataList[i].split("|")
                                if (itemData.size > 1) {
                                    findViewById<TextView>(nameList[i]).text = itemData[0]
                                    findViewById<TextView>(valueList[i]).text = itemData[1]
                                    // Looked up on the activity, so the share card's views receive
                                    // the same name and value as the report views.
                                    findViewById<TextView>(shareNameList[i]).text = itemData[0]
                                    findViewById<TextView>(shareValueList[i]).text = itemData[1]
                                }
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

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initViewListener() {
        // Coming from "TEST" returns straight to MainActivity through AppManager. Every other
        // source uses normal back handling.
        mBinding.topbar.setBack {
            if ("TEST" == from) {
                AppManager.finishToActivity(MainActivity::class.java)
            } else {
                onBackPressed()
            }
        }
        // One handler serves four views and dispatches on the clicked view's identity.
        ViewUtils.setClickDelayed(
            mBinding.tvOperate,
            mBinding.itemBackToHome,
            mBinding.itemOtherOperate,
            mBinding.tvShare
        ) {
            when (it) {
                mBinding.tvOperate -> {
                    // The label text decides the action, so it must match the exact string set in
                    // the level branch above.
                    if ("保存分享" == mBinding.tvOperate.text.toString()) {
                        mBinding.itemShareView.root.visibility = View.VISIBLE
                    } else {
                        MobclickAgent.onEvent(this, "body_constitution_report_practice_now")
                        readyGo(PhysiqueInfoActivity::class.java)
                        // Finishing means the report is not left behind the training screen.
                        finish()
                    }
                }
                mBinding.tvShare -> {
                    mBinding.itemShareView.root.visibility = View.VISIBLE
                }
                mBinding.itemBackToHome -> {
                    AppManager.finishToActivity(MainActivity::class.java)
                }
                mBinding.itemOtherOperate -> {
                    if ("保存分享" == mBinding.tvOtherOperate.text.toString()) {
                        mBinding.itemShareView.root.visibility = View.VISIBLE
                    } else {
                        // The retest path hands back to BaseAssessmentActivity through AppManager.
                        AppManager.finishToActivity(BaseAssessmentActivity::class.java)
                    }
                }
            }
        }
        mBinding.itemShareView.apply {
            ViewUtils.setClickDelayed(
                itemSaveLocal,
                itemShareWechat,
                itemShareTimeline,
                ivClose
            ) {
                // Only the three export buttons draw the card; close skips drawing.
                if (it == itemSaveLocal || it == itemShareTimeline || it == itemShareWechat) {
                    // The bitmap takes itemShareImg's current size, so it depends on the share
                    // card having been shown and measured. Because these buttons sit inside that
                    // card, they are only reachable while it is visible.
                    val bitmap = Bitmap.createBitmap(
                        itemShareImg.width,
                        itemShareImg.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    itemShareImg.draw(canvas)
                    if (it == itemSaveLocal) {
                        saveImageToLocal(bitmap)
                    } else {
                        // The third argument is true for the WeChat chat button and false for the
                        // timeline button.
                        WxShareUtils.shareBitmap(
                            this@AssessmentReportActivity,
                            bitmap,
                            itemShareWechat == it
                        )
                    }
                }
                // Runs after every tap in the card, including save, share and close, so the
                // overlay always closes.
                mBinding.itemShareView.root.visibility = View.GONE
            }
        }
    }

    /**
     * Fetches test projects for the same report ID. The adapter is attached only on success, so
     * dataList stays empty on failure, and no loading indicator covers this request.
     */
    private fun getRecommendTest() {
        RetrofitHelper.with(this)
            .get("/api/corporealsideuserreportUs/selectTestProjectList/${intent.getStringExtra(ASSESSMENT_REPORT_ID)}")
            .callback(object :
                LocalCallBack<BaseResult<ArrayList<PhysiqueProjectData>>, ArrayList<PhysiqueProjectData>>() {
                override fun onSuccess(list: ArrayList<PhysiqueProjectData>?) {
                    mBinding.dataList.adapter = adapter
                    adapter.setNewData(list)

                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)

                }

            }).start()
    }

    /**
     * Lesson counterpart of getRecommendTest, with the same attach-on-success behaviour, using
     * lessonAdapter.
     */
    private fun getRecommendLesson() {
        RetrofitHelper.with(this)
            .get("/api/corporealsideuserreportUs/selectTestCourseList/${intent.getStringExtra(ASSESSMENT_REPORT_ID)}")
            .callback(object :
                LocalCallBack<BaseResult<ArrayList<RecommendLesson>>, ArrayList<RecommendLesson>>() {
                override fun onSuccess(list: ArrayList<RecommendLesson>?) {
                    mBinding.dataList.adapter = lessonAdapter
                    lessonAdapter.setNewData(list)

                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)

                }

            }).start()
    }

    /**
     * Saves directly when storage management is already granted. Otherwise it explains the need in
     * a confirm dialog and requests the permission only if the user confirms.
     */
    private fun saveImageToLocal(bitmap: Bitmap) {
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            val binding = DialogTypeComfirmBinding.inflate(layoutInflater)
            binding.tvContent.text = "我们需要存储权限，以便将分享图片保存到您的手机中，是否立即去打开？"
            binding.tvCancel.text = "取消"
            binding.tvConfirm.text = "打开"
            val dialog = TotalCustomDialog.Builder(this)
                .setView(binding.root)
                .setFullScreen().create()
            // Cancelling makes no request and reports that saving failed.
            binding.tvCancel.setOnClickListener {
                dialog?.dismiss()
                showToast("权限未开启，保存失败")
            }
            binding.tvConfirm.setOnClickListener {
                dialog?.dismiss()
                XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(object : OnPermissionCallback {
                        // A partial grant returns without saving.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (!all) {
                                return
                            }
                            ImageUtil.saveImageToGallery(this@AssessmentReportActivity, bitmap)
                        }

                        // With never set, the settings page for these permissions is opened. The
                        // save is not retried from here, so the user must tap save again.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if (never) {
                                XXPermissions.startPermissionActivity(
                                    this@AssessmentReportActivity,
                                    permissions
                                )
                            }
                        }
                    })
            }
            // The builder result is handled as nullable, hence the null-checked calls on dialog
            // throughout.
            dialog?.show()
        } else {
            ImageUtil.saveImageToGallery(this@AssessmentReportActivity, bitmap)
        }
    }


    /**
     * Builds one advice row. The trailing dot is hidden when isLast is true, so the final row ends
     * without one.
     */
    private fun getAdvice(content: String, isLast: Boolean): View {
        val itemBinding = ItemReportAdviceBinding.inflate(layoutInflater)
        itemBinding.tvAdvice.text = content
        itemBinding.tvDot.visibility = if (isLast) View.GONE else View.VISIBLE
        return itemBinding.root
    }
}
