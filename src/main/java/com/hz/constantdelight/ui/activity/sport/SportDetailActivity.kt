/*
 * Shows the detail screen for one training subject and launches a workout from it. initData
 * fetches the subject by the id from the intent, and the result fills the title, description,
 * poster and demo video. It also replaces the count-mode default and minimum, which stay 50 and 30
 * until that response arrives. The user picks a time target of 1 to 10 minutes or a repetition
 * target between minCount and 1000 through the tabs, the +/- buttons or typing. Start re-validates
 * the number, gets storage, camera and microphone permission through a confirm dialog, then opens
 * the landscape or portrait sports screen with a bundle. fullScreen, set on orientation changes,
 * decides whether the demo video plays muted.
 */
package com.hz.constantdelight.ui.activity.sport

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import cn.jzvd.Jzvd

import com.androidkun.xtablayout.XTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.listener.SimpleTextWathcer
import com.hz.baserequest.utils.FileUtil
import com.hz.baserequest.utils.JsonUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.SubjectDetailResp
import com.hz.constantdelight.databinding.ActivitySportDetailBinding
import com.hz.constantdelight.databinding.DialogTypeComfirmBinding
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.GlideUtils
import com.hz.constantdelight.utils.SensorAngleTool
import com.hz.constantdelight.widget.JZMediaExo
import com.hz.constantdelight.widget.MyVedioView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

/**
 *  运动详情页
 */
class SportDetailActivity : BaseActivity(), SensorAngleTool.PhoneAngleChangeListener {

    /**
     * Inflated in initView; every listener and lifecycle callback reads it, so none of them may
     * run before initView.
     */
    private lateinit var mBinding: ActivitySportDetailBinding
    /**
     * Checked on ACTION_UP over the guide overlay; while it is null the `== true` comparison is
     * false and a release does nothing.
     */
    private var naviRect: Rect? = null
    /**
     * Read from the "subject_id" extra and appended to the info request path.
     */
    private var subjectId: String? = null
    /**
     * Set only by a successful fetch; it is sent as JSON in the start bundle, and its videoType
     * chooses the target screen.
     */
    private var subjectDetailResp: SubjectDetailResp? = null

    /**
     * 次数类型: 时间 下标为0,  次数 下标为1
     */
    private var countType = 0
    /**
     * Time-mode target in minutes, the value shown when the "定时" tab is selected;
     * addCount/downCount keep it within 1..10.
     */
    private var nowTimeNumber = 1
    /**
     * Count-mode target, replaced by getDefaultValue once the subject loads; the 50 first written
     * to the input is overwritten by initTablayout.
     */
    private var nowCountNumber = 50
    /**
     * Lower bound for count mode, used by the watcher, downCount and startSport; replaced by
     * getDefaultValueMin after loading.
     */
    private var minCount = 30
    /**
     * Sent as "FRONT_CAMERA"; nothing in this class changes it, so true is what the next screen
     * receives.
     */
    private var cameraFront = true

    /**
     * Toggled by tvShowMore: true lets the description show up to 100 lines, false limits it to 4.
     */
    private var showMoreText = false


    /**
     * Created in initView with this activity as the listener, and resumed and paused with the
     * activity.
     */
    private var sensorAngleTool: SensorAngleTool? = null

    //视频是否是全屏播放状态  此参数控制了视频音量的大小
    //退出全屏后默认0 音量   全屏状态50 音量
    private var fullScreen = false



    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivitySportDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.etCountNumber.setText(nowCountNumber.toString())

        // Runs after the first setText, so the input ends up showing the time-mode value "1", not
        // 50.
        initTablayout()

        // The stored flag defaults to true when absent, and true hides the guide overlay; the
        // overlay's own release handler stores true.
        var show = PreferencesUtil.getBoolean(this, "show_navigator", true);
        if (show) {
            mBinding.itemNavigation.visibility = View.GONE
        }

        sensorAngleTool = SensorAngleTool(this)
        sensorAngleTool?.setOnPhoneAngleChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorAngleTool?.onResume()
    }

    override fun onPause() {
        super.onPause()
        sensorAngleTool?.onPause()
        // Stops the demo video whenever the screen leaves the foreground.
        mBinding.jzVideo.pausePlay()
    }

    private fun initTablayout() {
        // Tab positions map inversely to countType: tab 0 "定数" means count mode (1) and tab 1 "定时"
        // means time mode (0).
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("定数"))
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("定时"))
        mBinding.tablayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        countType = 1
                        mBinding.tvCountType.setText("次")
                        // Switching tabs rewrites the input from the stored value for that mode,
                        // so each mode keeps its own number across switches.
                        mBinding.etCountNumber.setText("${nowCountNumber}")
                    }
                    1 -> {
                        countType = 0
                        mBinding.tvCountType.setText("分钟")
                        mBinding.etCountNumber.setText("${nowTimeNumber}")
                    }
                }
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

        })
        // The unit and "1" below are set directly as well, so the input shows time mode even if
        // select() does not reach the listener.
        mBinding.tablayout.getTabAt(1)?.select() //默认选择定时
        //设置单位和参数对应的默认值
        mBinding.tvCountType.setText("分钟")
        mBinding.etCountNumber.setText("1")
    }

    override fun registerLiveEvent() {
        super.registerLiveEvent()
        // Another screen posting true on "event_close_pose_set" closes this one; false is ignored.
        LiveEventBus.get("event_close_pose_set", Boolean::class.java).observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        subjectId = intent.getStringExtra("subject_id")
        getSubjectInfo(subjectId)
    }

    override fun initViewListener() {
        // Returning true consumes every touch on the overlay, so views beneath it get nothing
        // while it is visible.
        mBinding.itemNavigation.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    // A release inside naviRect stores the flag, starts the workout, hides the
                    // overlay and reports completion to the server.
                    if (naviRect?.contains(event.x.toInt(), event.y.toInt()) == true) {
                        PreferencesUtil.putBoolean(this, "show_navigator", true)
                        startSport()
                        mBinding.itemNavigation.visibility = View.GONE
                        finishGuider()
                    }
                }
            }
            true
        }
        mBinding.ivAdd.setOnClickListener {
            // Blank or non-numeric input makes the tap do nothing.
            val addCurrNumber =
                mBinding.etCountNumber.text.toString().trim().toIntOrNull() ?: return@setOnClickListener
            addCount(addCurrNumber)

        }

        mBinding.topbar.setTitleLongClick {
            // Consumes the title long-press without any action.
            return@setTitleLongClick true
        }

        mBinding.ivDown.setOnClickListener {
            val downCurrNumber =
                mBinding.etCountNumber.text.toString().trim().toIntOrNull() ?: return@setOnClickListener
            downCount(downCurrNumber)
        }

        // Validates typed values only by enabling or disabling the +/- buttons and showing toasts;
        // it never writes nowTimeNumber or nowCountNumber. Example: in count mode with minCount
        // 30, typing 25 disables ivDown and warns; typing 40 enables both buttons.
        mBinding.etCountNumber.addTextChangedListener(object : SimpleTextWathcer() {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s).not()) {
                    // The trim predicate drops spaces and control characters before parsing.
                    val inputCount = s.toString().trim { it <= ' ' }.toLong()
                    when (countType) {
                        0 -> {
                            if (inputCount < 1) {
                                mBinding.ivDown.isEnabled = false
                                showToast("时间不能少于1分钟")
                            } else if (inputCount > 10) {
                                mBinding.ivAdd.isEnabled = false
                                showToast("时间不能超过10分钟")
                            } else {
                                mBinding.ivDown.isEnabled = true
                                mBinding.ivAdd.isEnabled = true
                            }
                        }
                        1 -> {
                            if (inputCount < minCount) {
                                mBinding.ivDown.isEnabled = false
                                showToast("动作次数不能少于" + minCount + "次")
                            } else if (inputCount > 1000) {
                                mBinding.ivAdd.isEnabled = false
                                showToast("动作次数不能多于1000次")
                            } else {
                                mBinding.ivDown.isEnabled = true
                                mBinding.ivAdd.isEnabled = true
                            }
                        }
                    }
                }
            }
        })

        //开始运动
        mBinding.btnStart.setOnClickListener {
            // A tap that isDoubleClicked reports as repeated is ignored, so one start does not
            // open two screens.
            if (isDoubleClicked()) {
                return@setOnClickListener
            }
            startSport()
        }

        mBinding.jzVideo.setClick(object : MyVedioView.OnViewClick {
            override fun onBackClick(): Boolean {
                return true
            }

            override fun onPlayClick() {
            }

            override fun onTvClick() {
            }

            override fun onStatePause() {
            }

            // Playback in portrait is muted every time it reaches the playing state; in landscape
            // the volume set in onConfigurationChanged is kept.
            override fun onStatePlaying() {
                if (!fullScreen) {
                    mBinding.jzVideo.mediaInterface?.setVolume(0f, 0f)
                }
            }
        })

    }

    /**
     * Re-checks the number here because typing an out-of-range value only disables buttons.
     * Example: time mode with "12" shows the 10-minute toast and returns without navigating.
     */
    private fun startSport() {
        if (TextUtils.isEmpty(mBinding.etCountNumber.text.toString().trim())) {
            when (countType) {
                0 -> {
                    showToast("时间不能为空")
                    return
                }
                1 -> {
                    showToast("次数不能为空")
                    return
                }
            }
        } else {
            val currentNumber =
                mBinding.etCountNumber.text.toString().trim().toInt()
            when (countType) {
                0 -> {
                    if (currentNumber < 1) {
                        showToast("时间不能少于1分钟")
                        return
                    } else if (currentNumber > 10) {
                        showToast("时间不能超过10分钟")
                        return
                    }
                }
                1 -> {
                    if (currentNumber < minCount) {
                        showToast("动作次数不能少于" + minCount + "个")
                        return
                    } else if (currentNumber > 1000) {
                        showToast("动作次数不能超过1000个")
                        return
                    }
                }
                else -> return
            }
            // The bundle is built and the next screen opened only once all four permissions are
            // granted, possibly after the dialog and system prompt.
            checkPermission {
                val bundle = Bundle().apply {
                    putInt("sports_type", countType)
                    putBoolean("FRONT_CAMERA", cameraFront)
                    putInt("setting_number", currentNumber)
                    putString("subject_info", JsonUtil.toJson(subjectDetailResp))
                }
                // videoType 1 opens the landscape screen; any other value, or no loaded subject,
                // opens the portrait one.
                if (subjectDetailResp?.videoType == 1) {
                    readyGo(SportsLandscapeActivity::class.java, bundle)
                } else {
                    readyGo(SportsActivity::class.java, bundle)
                }
                // The analytics event is sent only together with a navigation.
                MobclickAgent.onEvent(this, "AI_sport_start")
            }
        }
    }

    /**
     * 获取项目详情
     */
    private fun getSubjectInfo(subjectId: String?) {
        // The loading view is dismissed in both callbacks, so it never stays up after the request
        // finishes.
        showLoading()
        RetrofitHelper.with(this)
            .get("/api/trainingsubject/info/" + subjectId)
            .callback(object :
                LocalCallBack<BaseResult<SubjectDetailResp>, SubjectDetailResp>() {
                override fun onSuccess(data: SubjectDetailResp?) {
                    dismissLoading()
                    // A null payload leaves the screen unfilled, with loading already dismissed.
                    data?.let {
                        subjectDetailResp = it

                        mBinding.tvDesc.text = data.actionTips
                        // Only attaches the expand/collapse toggle; the text itself is set on the
                        // line above.
                        showMoreText()

                        mBinding.topbar.setTitle(checkEmptyText(data.subjectName))

                        // Example: "跳绳" sets the count default to 150 and the minimum to 50. The
                        // input is not refreshed here; the count tab shows the new default the
                        // next time it is selected.
                        nowCountNumber = getDefaultValue(data.subjectName)
                        minCount = getDefaultValueMin(data.subjectName)

                        // The poster is requested only for a non-empty URL, resolved through
                        // staticResourceCheck.
                        if (!TextUtils.isEmpty(data.videoImgUrl)) {
                            GlideUtils.loadImage(
                                mBinding.jzVideo.posterImageView.context,
                                FileUtil.staticResourceCheck(data.videoImgUrl),
                                mBinding.jzVideo.posterImageView
                            )
                        }

                        // The player gets the proxied address rather than the raw URL and uses
                        // JZMediaExo as its media backend.
                        mBinding.jzVideo.setUp(
                            proxyUrl(data.video),
                            "",
                            0,
                            JZMediaExo::class.java
                        )

                        mBinding.jzVideo.startVideo()
                    }
                }

                override fun onFailure(data: BaseResult<*>?) {
                    dismissLoading()
                    super.onFailure(data)
                }
            }).start()
    }


    private fun finishGuider() {
        // Fire-and-forget notice that the guide was completed; success is ignored and failure goes
        // to the base handling.
        RetrofitHelper.with(this)
            .post("/api/user/guidePageComplete")
            .callback(object : LocalCallBack<BaseResult<Any>, Any?>() {
                override fun onSuccess(data: Any?) {
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }

    private fun showMoreText() {
        mBinding.tvShowMore.setOnClickListener {
            showMoreText = !showMoreText
            mBinding.tvDesc.maxLines = if (showMoreText) 100 else 4
            mBinding.tvShowMore.text = if (showMoreText) "收起" else "展开"
        }
    }


    //动作次数减一
    private fun downCount(downCurrNumber: Int) {
        // A step that would go below the mode's bound disables ivDown and keeps the stored value;
        // otherwise the stored value becomes one less. Example: count mode, minCount 30, input 30
        // gives 29, which is rejected with a toast.
        var newDownCount = downCurrNumber - 1
        if (countType == 0 && newDownCount < 1) {
            showToast("时间不能少于1分钟")
            mBinding.ivDown.isEnabled = false
        } else if (countType == 1 && newDownCount < minCount) {
            showToast("动作个数不能少于" + minCount + "个")
            mBinding.ivDown.isEnabled = false
        } else {
            mBinding.ivDown.isEnabled = true
            when (countType) {
                0 -> {
                    nowTimeNumber = newDownCount
                }
                1 -> {
                    nowCountNumber = newDownCount
                }
            }
        }
        // The input is always rewritten from the stored value, not the typed one. That setText
        // fires the watcher, which re-enables both buttons when the value is in range.
        mBinding.etCountNumber.setText((if (countType == 0) nowTimeNumber else nowCountNumber).toString())
    }

    //动作次数加一
    private fun addCount(addCurrNumber: Int) {
        // Mirrors downCount with upper bounds of 10 minutes and 1000 repetitions. Example: time
        // mode at 10 gives 11, so ivAdd is disabled and the input shows nowTimeNumber.
        val newAddCount = addCurrNumber + 1
        if (countType == 0 && newAddCount > 10) {
            showToast("时间不能超过10分钟")
            mBinding.ivAdd.isEnabled = false
        } else if (countType == 1 && newAddCount > 1000) {
            showToast("动作个数不能超过1000个")
            mBinding.ivAdd.isEnabled = false
        } else {
            mBinding.ivAdd.isEnabled = true
            when (countType) {
                0 -> {
                    nowTimeNumber = newAddCount
                }
                1 -> {
                    nowCountNumber = newAddCount
                }
            }
        }
        mBinding.etCountNumber.setText((if (countType == 0) nowTimeNumber else nowCountNumber).toString())
    }

    override fun initImmersionBar() {
        // Dark status-bar icons suit the light top bar background.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    private fun checkPermission(checkCallback: (() -> Unit)? = null) {
        // If all four permissions are already held, the callback runs at once and no dialog
        // appears.
        if (XXPermissions.isGranted(
                this,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.CAMERA,
                Permission.RECORD_AUDIO
            )
        ) {
            checkCallback?.invoke()
        } else {
            // This local binding shadows the activity's mBinding inside this branch; it inflates
            // the explanation dialog's layout.
            var mBinding = DialogTypeComfirmBinding.inflate(layoutInflater)
            mBinding.tvContent.setText("我们需要申请【储存权限】与【相机权限】【麦克风权限】，分别用您做运动的时候，实时检测您的运动动作是否合理，以及储存运动视频与图片，方便您后期分析运动动作是否标准。是否立即开启权限？")
            mBinding.tvCancel.setText("取消")
            mBinding.tvConfirm.setText("打开")

            val dialog = TotalCustomDialog.Builder(this)
                .setView(mBinding.root)
                .setFullScreen()
                .create()

            mBinding.tvCancel.setOnClickListener {
                // Cancel only closes the dialog, so the workout does not start.
                dialog.dismiss()
            }
            mBinding.tvConfirm.setOnClickListener {
                dialog.dismiss()

                XXPermissions.with(this)
                    .permission(
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.CAMERA,
                        Permission.RECORD_AUDIO
                    )
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partial grant shows a toast and skips the callback; the workout
                            // starts only when every permission is granted.
                            if (!allGranted) {
                                showToast("获取部分权限成功，但部分权限未正常授予")
                                return
                            } else {
                                checkCallback?.invoke()
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // After a permanent denial the system prompt can no longer appear, so
                            // the user is sent to the app's permission settings instead.
                            if (doNotAskAgain) {
                                showToast("被永久拒绝授权，请手动授予")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(
                                    this@SportDetailActivity,
                                    permissions
                                )
                            } else {
                                showToast("获取权限失败")
                            }
                        }
                    })
            }
            dialog.show()
        }
    }


    /**
     * Maps the subject name to its default repetition target, with 60 for unknown names. Each
     * value is at least the matching getDefaultValueMin result (for example 40 against 20 for
     * "深蹲"), so the default passes the count-mode checks.
     */
    fun getDefaultValue(sport: String): Int {
        when (sport) {
            "开合跳" -> {
                return 50
            }
            "跳绳" -> {
                return 150
            }
            "俯卧撑" -> {
                return 30
            }
            "仰卧起坐" -> {
                return 60
            }
            "深蹲" -> {
                return 40
            }
            "交替提膝击掌" -> {
                return 60
            }
            else -> {
                return 60
            }
        }
    }

    /**
     * Maps the subject name to the count-mode minimum, with 30 for unknown names; startSport, the
     * watcher and downCount all enforce it.
     */
    fun getDefaultValueMin(sport: String): Int {
        when (sport) {
            "开合跳" -> {
                return 10
            }
            "跳绳" -> {
                return 50
            }
            "俯卧撑" -> {
                return 10
            }
            "仰卧起坐" -> {
                return 30
            }
            "深蹲" -> {
                return 20
            }
            "交替提膝击掌" -> {
                return 30
            }
            else -> {
                return 30
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait mutes the demo and clears fullScreen; landscape raises the volume and sets it,
        // and onStatePlaying reads the flag on later playback.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.jzVideo.mediaInterface?.setVolume(0f, 0f)
            fullScreen = false
        } else {
            //全屏
            mBinding.jzVideo.mediaInterface?.setVolume(50f, 50f)
            fullScreen = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every Jzvd player once the screen is destroyed.
        Jzvd.releaseAllVideos()
    }

    /**
     * 代理 视频网址
     */
    private fun proxyUrl(url: String): String {
        //代理
        val proxy = HzApp.getApp().getProxy()
        // Returns the address the player loads in place of the original video URL.
        val proxyUrl = proxy.getProxyUrl(url)
        return proxyUrl
    }

    /**
     * The listener body is empty, so angle readings have no effect on this screen.
     */
    override fun onAngleChange(x: Double, y: Double, z: Double) {

    }



}
