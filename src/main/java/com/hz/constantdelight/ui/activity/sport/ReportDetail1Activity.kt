/*
 * Shows the report for one finished training session. initData reads the session id and flags from
 * the launching intent, picks the body image by gender and may open a points or completion dialog,
 * while getDetailData fetches the record and fills both the on-screen report and a hidden share
 * panel with the same figures. tvShare reveals the share panel, whose buttons render the panel's
 * image view into a bitmap that is either saved to the gallery after a storage-permission check or
 * passed to WxShareUtils. initViewListener wires the replay, home and retry buttons, and the retry
 * path reuses the intent extras kept in fields to start a new session.
 */
package com.hz.constantdelight.ui.activity.sport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.FileUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.ReportInfoResp
import com.hz.constantdelight.databinding.ActivityReportNewBinding
import com.hz.constantdelight.databinding.DialogCompleteSportBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.activity.VideoActivity
import com.hz.constantdelight.ui.adapter.ImageSportsAdapter
import com.hz.constantdelight.ui.dialog.PointDialog
import com.hz.constantdelight.ui.dialog.TargetBannerDialog
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.AppManager
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.ImageUtil
import com.hz.constantdelight.utils.ShareUtils
import com.hz.constantdelight.utils.StaticDataUtil
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.utils.WxShareUtils
import com.lxj.xpopup.XPopup
import com.umeng.analytics.MobclickAgent
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.RotateDownPageTransformer
import com.youth.banner.util.BannerUtils

class ReportDetail1Activity : BaseActivity() {

    /**
     * The sports_type extra, passed back unchanged under the same key when tvAgain restarts a
     * session.
     */
    private var countType: Int = 0

    /**
     * The setting_number extra, also forwarded by tvAgain to the next session.
     */
    private var settingNumber: Int = 0

    /**
     * The subject_info extra. When it is empty or missing, tvAgain opens SportDetailActivity with
     * subjectId instead of restarting a session.
     */
    private var subjectInfo: String? = null


    /**
     * Set only in getDetailData's onSuccess. It is null until the request returns, and it stays
     * null if the request fails or returns no data.
     */
    private var reportInfoResp: ReportInfoResp? = null

    /**
     * Copied from the fetched report and sent as subject_id when tvAgain opens
     * SportDetailActivity.
     */
    private var subjectId: String? = null

    /**
     * The sports_result_id extra, inserted directly into the request path in getDetailData.
     */
    private var detailId: String? = null

    private lateinit var mBinding: ActivityReportNewBinding

    /**
     * When true, initData shows the completion dialog and skips the point dialog, even if
     * isNeedShowDialog is also true.
     */
    private var isTodayFullPoint: Boolean = false
    /**
     * The sports_target_type extra. The value 2 makes tvAgain simply close this screen.
     */
    private var sportsTarget: Int = 0
    private var sportPoint: String? = null
    /**
     * Kept so tvVideoReplay and tvAgain can dismiss it before leaving. It is null when the point
     * dialog was never created.
     */
    private var pointDialog: PointDialog? = null
    private var isNeedShowDialog: Boolean = false

    /**
     * mBinding is lateinit, so this inflation must happen before initData or any listener reads a
     * view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityReportNewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        countType = intent.getIntExtra("sports_type", 0)
        settingNumber = intent.getIntExtra("setting_number", 0)
        subjectInfo = intent.getStringExtra("subject_info")
        detailId = intent.getStringExtra("sports_result_id")
        sportPoint = intent.getStringExtra("sports_point")
        isNeedShowDialog = intent.getBooleanExtra("is_need_point", false)
        isTodayFullPoint = intent.getBooleanExtra("is_today_point_full", false)
        sportsTarget = intent.getIntExtra("sports_target_type", 0)
        // Gender 1 selects the man background for both the report and the share panel. A null user
        // or any other gender value gets the woman background.
        val userInfo = HzApp.getApp().userInfo
        mBinding.ivHuman.setImageResource(
            if (userInfo != null && userInfo.gender == 1) {
                R.drawable.report_bg_man
            } else {
                R.drawable.report_bg_woman
            }
        )
        mBinding.itemShareView.ivHuman.setImageResource(
            if (userInfo != null && userInfo.gender == 1) {
                R.drawable.report_bg_man
            } else {
                R.drawable.report_bg_woman
            }
        )

        // The request is asynchronous, so the dialogs below open at once, before the report fields
        // are filled.
        getDetailData()
        if (isTodayFullPoint) {
            showFinishDialog()
        } else if (isNeedShowDialog) {
            pointDialog = PointDialog(this@ReportDetail1Activity, sportPoint)
            // This dialog cannot be closed by back press, outside touch or drag. The only code
            // here that closes it is in the replay and retry buttons.
            XPopup.Builder(this@ReportDetail1Activity)!!.hasShadowBg(false)!!.dismissOnBackPressed(false)!!.dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(pointDialog!!).show()
        }
    }
    override fun initImmersionBar() {
        // Makes the status bar transparent and keeps its icons light, since dark font is turned
        // off.
        val barConfig = ImmersionBar.with(this).statusBarColor(R.color.transparent)
        barConfig.statusBarDarkFont(false).init()
    }

    private fun getDetailData() {
        showLoading()
        // Fetches the record for detailId. The string template writes a null detailId into the
        // path as the text null.
        RetrofitHelper.with(this).get("/api/trainingrecords/info/${detailId}")
            .callback(object :
                LocalCallBack<BaseResult<ReportInfoResp>, ReportInfoResp>() {
                // A null payload still clears the loading view but leaves every field and
                // reportInfoResp unchanged.
                override fun onSuccess(data: ReportInfoResp?) {
                    dismissLoading()
                    data?.let {
                        reportInfoResp = it
                        subjectId = it.subjectId

                        GlideUtils.loadCenterImage(
                            this@ReportDetail1Activity,
                            FileUtil.staticResourceCheck(it.muscleImg),
                            mBinding.ivMuscle,
                            R.drawable.img_empty,
                            0
                        )
                        // TextUtils.isEmpty treats null and an empty string alike, so both show
                        // the placeholder text.
                        mBinding.tvAddvise.text = if (!TextUtils.isEmpty(it.propose)) {
                            it.propose
                        } else {
                            "暂无"
                        }
                        mBinding.tvSubjectName.text = checkEmptyText(it.subjectName)
                        // Both unit strings are handed to setCalorieCovert along with the value
                        // and unit views, so the choice of unit is made there.
                        StaticDataUtil.setCalorieCovert(it.calorie, mBinding.tvCalore, mBinding.tvUnit, "Kcal","cal")
                        mBinding.tvTotalCount.text = checkEmptyText(it.result)
                        mBinding.tvSportTime.text = showSeconds(it.trainingTime)

                        // The banner shows the raw record list, without the header row that is
                        // added below.
                        initBanner(it)

                        if (it.trainingTargetRecordsList.isNullOrEmpty()) {
                            mBinding.llTargetList.visibility = View.GONE
                            initAdviseList(null)
                        } else {
                            // Builds a table list whose first element is a synthetic row holding
                            // the column titles, followed by the real records. With 3 records it
                            // holds 4 items.
                            val tmpList = ArrayList<ReportInfoResp.TrainingTargetRecordsListBean>()
                            val item = ReportInfoResp.TrainingTargetRecordsListBean()
                            item.targetName = "指标项"
                            item.itemValue = "标准值"
                            item.value = "完成值"
                            item.comment = "动作点评"
                            tmpList.add(item)
                            tmpList.addAll(it.trainingTargetRecordsList)
                            // The share panel buttons get their click handlers only through this
                            // call. The empty-list branch above calls it as well.
                            initAdviseList(tmpList)
                        }

                        // The three text lists and colorList are parallel: reportLevel 1, 2 and 3
                        // index positions 0, 1 and 2. For example, reportLevel 2 picks the second
                        // text of each list and color_FD6662.
                        val detailDescList = arrayListOf(
                            "各项属性都在",
                            "各项属性有所",
                            "保持了一贯"
                        )
                        val levelDescList = arrayListOf(
                            "变的更加出色了",
                            "还需再接再厉",
                            "水平，还可以更好"
                        )
                        val levelList = arrayListOf(
                            "上升",
                            "下滑",
                            "稳健"
                        )
                        val colorList = arrayListOf(getColor(R.color.color_23C78B),getColor(R.color.color_FD6662),getColor(R.color.color_18D1C2))
                        // There are only two arrows. A resultLevel or trainingTimeLevel of 1 shows
                        // up, 2 shows down, and values above 2 hide the arrow.
                        val imgList = arrayListOf(R.drawable.icon_arrow_up,R.drawable.icon_arrow_down)
                        // A reportLevel below 1 leaves the level texts and difference values at
                        // their layout defaults.
                        if (it.reportLevel >= 1) {
                            mBinding.tvLevelDesc1.text = detailDescList[reportInfoResp!!.reportLevel - 1]
                            mBinding.tvLevelDesc2.text = levelDescList[reportInfoResp!!.reportLevel - 1]
                            mBinding.tvLevel.text = levelList[reportInfoResp!!.reportLevel - 1]
                            mBinding.tvLevel.setTextColor(colorList[reportInfoResp!!.reportLevel - 1])
                            mBinding.tvSportCountDiff.text = "${it.resultFluctuation}"
                            // The time difference is shown as raw seconds followed by a
                            // double-prime mark, so 15 becomes " 15 ″".
                            mBinding.tvSportTimeDiff.text = " ${it.trainingTimeFluctuation} ″"
                            if (it.resultLevel <= 2) {
                                mBinding.ivSportCountDiff.setImageResource(imgList[reportInfoResp!!.resultLevel - 1])
                            } else {
                                mBinding.ivSportCountDiff.visibility = View.GONE
                            }
                            if (it.trainingTimeLevel <= 2) {
                                mBinding.ivSportTimeDiff.setImageResource(imgList[reportInfoResp!!.trainingTimeLevel - 1])
                            } else {
                                mBinding.ivSportTimeDiff.visibility = View.GONE
                            }
                        }
                        //图片分享
                        mBinding.itemShareView.apply {
                            // The share panel repeats the report in a separate layout that is
                            // later rendered into the shared bitmap, so every value set above is
                            // set again here. The calorie text is set first and then passed to
                            // setCalorieCovert with this panel's unit view.
                            tvCalore.text = if (!TextUtils.isEmpty(it.calorie)) {
                                it.calorie
                            } else {
                                "0"
                            }
                            StaticDataUtil.setCalorieCovert(it.calorie, tvCalore, mBinding.itemShareView.tvUnit,"Kcal","cal")
                            tvTotalCount.text = checkEmptyText(it.result)
                            tvSportTime.text = showSeconds(it.trainingTime)
                            tvAddvise.text = if (!TextUtils.isEmpty(it.propose)) {
                                it.propose
                            } else {
                                "暂无"
                            }
                            tvSubjectName.text = checkEmptyText(it.subjectName)
                            if (it.reportLevel >= 1) {
                                tvLevelDesc1.text = detailDescList[reportInfoResp!!.reportLevel - 1]
                                tvLevelDesc2.text = levelDescList[reportInfoResp!!.reportLevel - 1]
                                tvLevel.text = levelList[reportInfoResp!!.reportLevel - 1]
                                tvLevel.setTextColor(colorList[reportInfoResp!!.reportLevel - 1])
                                tvLevel2.text = levelList[reportInfoResp!!.reportLevel - 1]
                                tvLevel2.setTextColor(colorList[reportInfoResp!!.reportLevel - 1])
                                tvSportCountDiff.text = "${it.resultFluctuation}"
                                tvSportTimeDiff.text = " ${it.trainingTimeFluctuation} ″"
                                // At level 1 the panel swaps tvLevel for tvLevel2. Both already
                                // carry the same text and color, so only which view is visible
                                // changes.
                                if (it.reportLevel == 1) {
                                    tvLevel.visibility = View.GONE
                                    tvLevel2.visibility = View.VISIBLE
                                }
                                if (it.resultLevel <= 2) {
                                    ivSportCountDiff.setImageResource(imgList[reportInfoResp!!.resultLevel - 1])
                                } else {
                                    ivSportCountDiff.visibility = View.GONE
                                }
                                if (it.trainingTimeLevel <= 2) {
                                    ivSportTimeDiff.setImageResource(imgList[reportInfoResp!!.trainingTimeLevel - 1])
                                } else {
                                    ivSportTimeDiff.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                // On failure the loading view is closed, the base callback handles the error and
                // the screen finishes, so no empty report stays open.
                override fun onFailure(data: BaseResult<*>?) {
                    dismissLoading()
                    super.onFailure(data)
                    finish()
                }

            }).start()
    }

    /**
     * addBannerLifecycleObserver links the banner to this activity's lifecycle. Tapping a page
     * opens TargetBannerDialog over the same list, starting at that page's position.
     */
    private fun initBanner(data: ReportInfoResp) {
        //banner
        mBinding.banner.setAdapter(ImageSportsAdapter(data.trainingTargetRecordsList))
            .addPageTransformer(RotateDownPageTransformer())
            .setIndicator(RectangleIndicator(this))
            .setIndicatorNormalColorRes(R.color.color_80FFFFFF)
            .setIndicatorSelectedColorRes(R.color.white)
            .setIndicatorHeight(BannerUtils.dp2px(4f))
            .setIndicatorWidth(
                BannerUtils.dp2px(17f),
                BannerUtils.dp2px(17f)
            )
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setOnBannerListener { data1, position -> //点击事件
                initBannerDialog(data.trainingTargetRecordsList, position)
            }
            .addBannerLifecycleObserver(this)//添加生命周期观察者
    }

    /**
     * 轮播Dialog
     */
    private fun initBannerDialog(
        bannerData: MutableList<ReportInfoResp.TrainingTargetRecordsListBean>?,
        postion: Int
    ) {
        // Unlike the point dialog, this one closes on back press or outside touch.
        XPopup.Builder(this@ReportDetail1Activity)!!.hasShadowBg(true)!!.dismissOnBackPressed(true)!!.dismissOnTouchOutside(true)
            .asCustom(TargetBannerDialog(this, bannerData, postion))
            .show()
    }

    private fun initAdviseList(data: MutableList<ReportInfoResp.TrainingTargetRecordsListBean>?) {
        // 分享面板的按钮：保存到本地、微信、朋友圈、关闭
        val itemShareView = mBinding.itemShareView
        // ViewUtils.setClickDelayed attaches one handler to all four views, and the handler tells
        // them apart by comparing the clicked view.
        ViewUtils.setClickDelayed(
            itemShareView.itemSaveLocal,
            itemShareView.itemShareWechat,
            itemShareView.itemShareTimeline,
            itemShareView.ivClose
        ) {
            if (it == itemShareView.itemSaveLocal || it == itemShareView.itemShareTimeline || it == itemShareView.itemShareWechat) {
                // Renders itemShareImg at its current laid-out size into an ARGB_8888 bitmap. The
                // panel is made visible by tvShare before these buttons can be tapped.
                val bitmap = Bitmap.createBitmap(
                    itemShareView.itemShareImg.width,
                    itemShareView.itemShareImg.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                itemShareView.itemShareImg.draw(canvas)
                if (it == itemShareView.itemSaveLocal) {
                    saveImageToLocal(bitmap = bitmap)
                } else {
                    // The boolean is true only for itemShareWechat, so itemShareTimeline passes
                    // false, and WxShareUtils receives that flag to tell the two apart.
                    WxShareUtils.shareBitmap(
                        this,
                        bitmap,
                        it == itemShareView.itemShareWechat
                    )
                }
            }
            // Any of the four buttons, ivClose included, hides the panel and logs the same
            // analytics event.
            itemShareView.root.visibility = View.GONE
            MobclickAgent.onEvent(this,"AI_sport_report_share")
        }
    }


    override fun initViewListener() {
        mBinding.tvVideoReplay.setOnClickListener {
            // Returns early when isDoubleClicked reports a repeated tap.
            if (isDoubleClicked()) return@setOnClickListener
            if (pointDialog?.isShow == true) {
                pointDialog?.dismiss()
            }
            val bundle = Bundle()
            // Relies on getDetailData having stored reportInfoResp. The video and videoType are
            // forwarded to VideoActivity as the video and its screen orientation value.
            bundle.putString("video_info", reportInfoResp!!.video)
            bundle.putInt("screen_orientation", reportInfoResp!!.videoType)
            readyGo(VideoActivity::class.java, bundle)

        }
        mBinding.tvHome.setOnClickListener {
            finish()
        }
        mBinding.tvAgain.setOnClickListener {
            if (pointDialog?.isShow == true) {
                pointDialog?.dismiss()
            }
            // sportsTarget 2 only closes the report. Any other value restarts the session or
            // returns to the subject before finishing.
            if (sportsTarget == 2) {
                finish()
            } else {
                // When subject_info is present, a new session starts directly, copying the three
                // extras this screen received.
                if (!TextUtils.isEmpty(subjectInfo)) {
                    Bundle().apply {
                        putInt(
                            "sports_type", countType
                        )
                        putInt(
                            "setting_number", settingNumber    //训练次数
                        )
                        putString(
                            "subject_info", subjectInfo
                        )
                        // A missing report or any videoType other than 1 uses the portrait
                        // SportsActivity. videoType 1 uses SportsLandscapeActivity.
                        if (null == reportInfoResp || reportInfoResp!!.videoType != 1) { //视频方向
                            readyGo(SportsActivity::class.java, this)
                        } else {
                            readyGo(SportsLandscapeActivity::class.java, this)
                        }
                    }
                } else {
                    // SportDetailActivity is opened only when AppManager returns no instance of
                    // it, so no second copy is started.
                    if(AppManager.getActivity(SportDetailActivity::class.java) == null){
                        readyGo(SportDetailActivity::class.java,Bundle().apply {
                            putString("subject_id",subjectId)
                        })
                    }
                }
                // Both restart paths close this report afterwards.
                finish()
            }
        }
        mBinding.tvShare.setOnClickListener {
            // Only reveals the panel. The panel's own buttons hide it again.
            mBinding.itemShareView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Passes id and type through to ShareUtils. The title embeds reportInfoResp's subjectName,
     * which the string template writes as null when no report has loaded.
     */
    private fun share(id: String, type: Int) {
        val shareUtils = ShareUtils(this)
        shareUtils.share(
            id,
            type,
            "我在恒悦动参与${reportInfoResp?.subjectName}",
            "Ai运动专业又有趣"
        )
    }

    /**
     * Formats seconds as mm:ss with two-digit padding. Minutes wrap at 60, so 125 gives 02:05 and
     * 3725 also gives 02:05.
     */
    private fun showSeconds(timeCount: Int): String {
        var second = timeCount % 60 //秒
        var min = timeCount / 60 % 60 //分。
        return "${if (min < 10) "0$min" else "$min"}:${if (second < 10) "0$second" else "$second"}"
    }

    internal fun saveImageToLocal(bitmap: Bitmap) {
        // Without MANAGE_EXTERNAL_STORAGE a confirm dialog asks first. With it, the bitmap is
        // saved at once.
        if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            val bindingBuy = DialogTypeComfirmBinding.inflate(layoutInflater)
            bindingBuy.tvContent.text = "我们需要存储权限，以便将分享图片保存到您的手机中，是否立即去打开？"
            bindingBuy.tvCancel.text = "取消"
            bindingBuy.tvConfirm.text = "打开"
            val showDialog =
                TotalCustomDialog.Builder(this).setView(bindingBuy.root).setFullScreen()
                    .create()
            // Cancel closes the dialog and tells the user that nothing was saved.
            bindingBuy.tvCancel.setOnClickListener { view1: View? ->
                showDialog?.dismiss()
                showToast("权限未开启，保存失败")
            }

            bindingBuy.tvConfirm.setOnClickListener { view12: View? ->
                showDialog?.dismiss()
                XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(object : OnPermissionCallback {
                        // Saves only when every requested permission was granted. A partial grant
                        // does nothing.
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            if (!allGranted) {
                                return
                            }
                            ImageUtil.saveImageToGallery(this@ReportDetail1Activity, bitmap)
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            // After a permanent denial, XXPermissions opens the settings page for
                            // the denied permissions. The bitmap is not saved on this path.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(
                                    this@ReportDetail1Activity,
                                    permissions
                                )
                            }
                        }
                    })
            }
            showDialog?.show()
        } else {
            ImageUtil.saveImageToGallery(this, bitmap)
        }
    }

    /**
     * 完成全课
     */
    private fun showFinishDialog() {
        // Shown when initData finds the day's points already full. Only the close icon is wired
        // here to dismiss it.
        val bindingBuy = DialogCompleteSportBinding.inflate(layoutInflater)
        val showDialog = TotalCustomDialog.Builder(this).setView(bindingBuy.root).setFullScreen()
            .create()!!
        showDialog.show()
        bindingBuy.ivClose.setOnClickListener {
            showDialog.dismiss()
        }
    }
}
