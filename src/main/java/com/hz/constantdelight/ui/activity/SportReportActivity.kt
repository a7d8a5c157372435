/*
 * Shows the report for one finished training session. initView reads the record id and point
 * options from the intent and sets up two horizontal lesson lists, one on the page and one inside
 * a hidden share card. initData loads the record, fills calories, duration and course name on both
 * the page and the card, and may show a points dialog. It then calls initDetailData, which fills
 * both lists with the topic's other courses. Share buttons draw the card into a bitmap and either
 * save it after a storage permission check or hand it to WxShareUtils.
 */
package com.hz.constantdelight.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.hz.constantdelight.bean.response.ThemeSportDetailResp
import com.hz.constantdelight.bean.response.ThemeSportReportResp
import com.hz.constantdelight.databinding.ActivitySportReportNewBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.adapter.RecommendLessonAdapter
import com.hz.constantdelight.ui.dialog.PointDialog
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.ImageUtil
import com.hz.constantdelight.utils.StaticDataUtil
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.utils.WxShareUtils
import com.lxj.xpopup.XPopup

/**
 * 运动报告
 */
class SportReportActivity : BaseActivity() {
    internal lateinit var mBinding: ActivitySportReportNewBinding
    /**
     * Training record id from the "commit_id" extra; initData puts it at the end of the request
     * path.
     */
    var id: String = ""
    /**
     * When true, initData shows PointDialog with pointValue once the record has loaded.
     */
    var checkPoint = false
    var pointValue = 0
    /**
     * Starts as the "theme_sport_id" extra and is replaced by the record's topicId on load.
     * initDetailData does nothing while it is null or empty.
     */
    var sportId: String? = null
    /**
     * Page list adapter; adapter2 below serves the share card, and both get the same filtered
     * courses.
     */
    var adapter: RecommendLessonAdapter? = null
    var adapter2: RecommendLessonAdapter? = null
    /**
     * Name of the course just trained, used to drop that course from the recommendations.
     */
    private var courseName: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivitySportReportNewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val bundle = intent.extras
        if (bundle != null) {
            id = bundle.getString("commit_id") ?: ""
            checkPoint = bundle.getBoolean("check_point")
            // These two read through the intent rather than the bundle, but only when extras
            // exist; without extras pointValue stays 0 and sportId stays null.
            pointValue = intent.getIntExtra("sports_point", 0)
            sportId = intent.getStringExtra("theme_sport_id")
        }

        val user = HzApp.getApp().userInfo
        // Elvis binds tighter than ==, so a gender of 1 picks the male background, and a null user
        // or any other value picks the female one.
        mBinding.ivHuman.setImageResource(if (user?.gender ?: 0 == 1) R.drawable.report_bg_man else R.drawable.report_bg_woman)
        mBinding.itemShareView.ivHuman.setImageResource(if (user?.gender ?: 0 == 1) R.drawable.report_bg_man else R.drawable.report_bg_woman)
        adapter = RecommendLessonAdapter(false)
        val lm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.dataList.layoutManager = lm
        mBinding.dataList.adapter = adapter

        mBinding.itemShareView.run {
            // The share card adapter is built with true and the page adapter with false, so the
            // two lists can differ in how they bind items.
            adapter2 = RecommendLessonAdapter(true)
            val lm1 = LinearLayoutManager(this@SportReportActivity, LinearLayoutManager.HORIZONTAL, false)
            dataList.layoutManager = lm1
            dataList.adapter = adapter2
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        RetrofitHelper.with(this).get("/api/trainingrecords/info/$id").callback(object : LocalCallBack<BaseResult<ThemeSportReportResp>, ThemeSportReportResp>() {
            override fun onSuccess(data: ThemeSportReportResp?) {
                data?.run {
                    // Overwrites the intent value, so the topic used for recommendations and
                    // "train again" is the one the record names.
                    this@SportReportActivity.sportId = "${topicId}"
                    this@SportReportActivity.courseName = this@run.courseName
                    StaticDataUtil.setCalorieCovert(this@run.calorie, mBinding.tvCalories, mBinding.tvUnit, "Kcal", "cal")

                    mBinding.tvDuration.text = this@run.trainingTimeStr
                    mBinding.tvSportName.text = this@run.courseName

                    // The dialog cannot be closed by back, outside touch or drag, so it stays
                    // until PointDialog closes itself.
                    if (checkPoint) {
                        XPopup.Builder(this@SportReportActivity).hasShadowBg(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false)
                                .asCustom(PointDialog(this@SportReportActivity, "${pointValue}"))
                                .show()
                    }

                    mBinding.itemShareView.apply {
                        tvSportTime.text = this@run.trainingTimeStr
                        tvSubjectName.text = this@run.courseName

                        StaticDataUtil.setCalorieCovert(this@run.calorie, tvCalore, tvUnit, "Kcal", "cal")
                    }

                    // Runs after sportId and courseName are set, so the detail request and the
                    // filter both use the loaded values.
                    initDetailData()
                }

            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
            }

        }).start()
    }

    fun initDetailData() {
        if (TextUtils.isEmpty(sportId)) return
        RetrofitHelper.with(this).get("/api/topiccourse/app/info/" + sportId).callback(object : LocalCallBack<BaseResult<ThemeSportDetailResp?>?, ThemeSportDetailResp?>() {
            override fun onSuccess(result: ThemeSportDetailResp?) {
                if (result != null) {
                    val list = result.courses
                    list.run {
                        // Example: courses A, B, C with courseName B leave A and C in both lists.
                        this.filter {
                            it.name != courseName
                        }.also {
                            adapter?.setNewData(it)
                            adapter2?.setNewData(it)
                        }
                    }
                }
            }

            override fun onFailure(data: BaseResult<*>?) {
                super.onFailure(data)
            }
        }).start()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init()
    }

    override fun initViewListener() {
        mBinding.also {
            ViewUtils.setClickDelayed(it.tvShare, it.tvAgain, it.tvHome) { view ->
                when (view) {
                    // Only reveals the card; its own buttons do the saving and sharing.
                    it.tvShare -> it.itemShareView.root.visibility = View.VISIBLE
                    it.tvAgain -> {
                        readyGo(ThemeSportDetailActivity::class.java, Bundle().apply {

                            putString("theme_sport_id", sportId)
                        })
                        // Closes the report so going back from the detail screen does not return
                        // here.
                        finish()
                    }
                    it.tvHome -> {
                        // If ThemeSportActivity is in AppManager's stack, everything above it is
                        // closed; otherwise this screen simply goes back. Either way it then
                        // finishes itself.
                        if (AppManager.getActivity(ThemeSportActivity::class.java) != null) {
                            AppManager.finishToActivity(ThemeSportActivity::class.java)
                        } else {
                            onBackPressed()
                        }
                        finish()
                    }
                }
            }

            it.itemShareView.run {
                ViewUtils.setClickDelayed(itemSaveLocal, itemShareWechat, itemShareTimeline, ivClose) { v ->
                    if (v == itemSaveLocal || v == itemShareTimeline || v == itemShareWechat) {
                        // The bitmap takes the card image's current laid-out size; these buttons
                        // sit inside the card, so they can only be tapped while it is shown.
                        val bitmap = Bitmap.createBitmap(itemShareImg.width, itemShareImg.height, Bitmap.Config.ARGB_8888)
                        itemShareImg.draw(Canvas(bitmap))
                        if (v == itemSaveLocal) {
                            saveImageToLocal(bitmap)
                        } else {
                            // true sends to a WeChat chat, false to the timeline.
                            WxShareUtils.shareBitmap(this@SportReportActivity, bitmap, v == itemShareWechat)
                        }
                    }
                    // Hides the card after every tap, including right after a save or share
                    // starts.
                    root.visibility = View.GONE
                }
            }
        }

        adapter?.setOnItemClickListener { adapter1, _, i ->
            (adapter1?.getItem(i) as ThemeSportDetailResp.CoursesBean).run {
                readyGo(ThemeSportDetailActivity::class.java, Bundle().apply {
                    putString("theme_class_id", this@run.id?.toString())
                    putString("theme_sport_id", sportId)
                })
            }
        }
    }

    fun saveImageToLocal(bitmap: Bitmap) {
        // With the permission already held, the image is saved at once in the else branch;
        // otherwise a dialog explains why it is needed before asking.
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            val binding = DialogTypeComfirmBinding.inflate(layoutInflater).apply {
                tvContent.text = "我们需要存储权限，以便将分享图片保存到您的手机中，是否立即去打开？"
                tvCancel.text = "取消"
                tvConfirm.text = "打开"
            }
            val dialog: TotalCustomDialog? = TotalCustomDialog.Builder(this)
                    .setView(binding.root)
                    .setFullScreen()
                    .create()
            // Cancelling saves nothing and only shows a failure toast.
            binding.tvCancel.setOnClickListener {
                dialog?.dismiss()
                showToast("权限未开启，保存失败")
            }
            binding.tvConfirm.setOnClickListener {
                dialog?.dismiss()
                XXPermissions.with(this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // A partial grant does not save the image.
                                if (!all) {
                                    return
                                }
                                ImageUtil.saveImageToGallery(this@SportReportActivity, bitmap)
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                // Only when the user has chosen never to be asked again does it
                                // open the permission page; any other denial ends silently.
                                if (never) {
                                    XXPermissions.startPermissionActivity(this@SportReportActivity, permissions)
                                }
                            }
                        })
            }
            // The builder result is nullable, so if create returns null no dialog shows and
            // nothing is saved.
            dialog?.show()

        } else {
            ImageUtil.saveImageToGallery(this@SportReportActivity, bitmap)
        }
    }
}
