/*
 * Runs a camera QR scanner through the zxing CaptureHelper and routes each decoded string by an
 * action code read from the launching intent. initView configures the helper and starts a rotating
 * hint label, the lifecycle and touch overrides forward to the helper, and onResultCallback picks
 * the branch. A user ID opens PersonalCenterActivity, a coupon number is written off over the
 * network, a Bluetooth remote code is saved to preferences, and other text opens a web page or
 * goes through the body-profile path. Decoding is single-shot, so invalid input calls resetScan to
 * decode again. isNetWorkReq blocks a second write-off request while one is in flight.
 */
package com.hz.constantdelight.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent

import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.JsonUtil
import com.hz.baserequest.utils.LogUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.baserequest.utils.TimeUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.common.CouponCodeBean
import com.hz.constantdelight.bean.common.UserIdBean
import com.hz.constantdelight.databinding.ActivityQrCodeScanBinding
import com.hz.constantdelight.databinding.DialogBaseUserInfoBinding
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity
import com.hz.constantdelight.ui.dialog.CustomDialog
import com.hz.constantdelight.ui.dialog.TotalCustomDialog
import com.hz.constantdelight.utils.ScrollSelectUtils
import com.hz.constantdelight.utils.SimpleCodeUtil
import com.hz.constantdelight.utils.ViewUtils
import com.king.zxing.CaptureHelper
import com.king.zxing.DecodeFormatManager
import com.king.zxing.OnCaptureCallback

import java.text.ParseException
import java.util.Calendar

/**
 * Receives decoded text through OnCaptureCallback.onResultCallback once the helper has been
 * registered in initView.
 */
class QrCodeScanActivity : BaseActivity(), OnCaptureCallback {
    companion object {
        /**
         * Intent extra key read by getScanAction, which falls back to SCAN_ACTION_DEFAULT when the
         * extra is absent.
         */
        const val SCAN_ACTION_TYPE = "scan_action_type"
        /**
         * These codes are compared only in the when blocks of initData and onResultCallback, and
         * any other value takes the same path as the default.
         */
        const val SCAN_ACTION_DEFAULT = 0
        const val SCAN_ACTION_USER_INFO = 11//扫一扫动作：返回查询用户信息
        const val SCAN_COUPON_CANCEL_AFTER_VERIFICATION = 21//扫一扫动作：优惠券核销
        const val SCAN_BLE_TV_CONTROL = 31//蓝牙远程控制电视机

    }

    private lateinit var mbinding: ActivityQrCodeScanBinding

    /**
     * Created in initView, so every lifecycle override checks it for null before forwarding.
     */
    private var mCaptureHelper: CaptureHelper? = null
    /**
     * Local mirror of the torch state, toggled by the flashlight button and reset to off in
     * onPause along with its label and icon.
     */
    private var isFlashOn = false
    override fun initView(savedInstanceState: Bundle?) {
        mbinding = ActivityQrCodeScanBinding.inflate(layoutInflater)
        setContentView(mbinding.root)
        mCaptureHelper = CaptureHelper(this, mbinding.surfaceView, mbinding.viewfinderView)
        // Forwards the activity's create step to the helper before the callback and decode options
        // are set.
        mCaptureHelper!!.onCreate()
        mCaptureHelper!!.setOnCaptureCallback(this)
        // continuousScan(false) stops decoding after one result until restartPreviewAndDecode runs
        // again through resetScan.
        mCaptureHelper!!.decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
            .playBeep(true)
            .fullScreenScan(true)
            .continuousScan(false)

        val mArray = resources.getStringArray(R.array.qr_labels)
        // The runnable reposts itself every POST_MILLIS; with three labels the text cycles through
        // indexes 0, 1, 2, 0 every three seconds.
        baseHandler.post(object : Runnable {
            override fun run() {
                mbinding.tvMsg.text = mArray[mIndex]
                baseHandler.postDelayed(this, POST_MILLIS.toLong())
                // The index advances after the label is shown, and the modulo keeps it inside the
                // array bounds.
                mIndex++
                mIndex %= mArray.size
            }
        })
    }

    /**
     * Delay in milliseconds between hint label changes.
     */
    private val POST_MILLIS = 3000
    private var mIndex = 0//初始化索引

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun onResume() {
        super.onResume()
        if (mCaptureHelper != null) {
            mCaptureHelper!!.onResume()
        }
        // Restarts decoding on each resume, so returning from WebActivity, which does not finish
        // this screen, lets the user scan again.
        resetScan()
    }

    override fun onPause() {
        super.onPause()
        if (mCaptureHelper != null) {
            mCaptureHelper!!.onPause()
            // Resets the flag and the button to the off state together while the helper is paused.
            isFlashOn = false
            mbinding.tvFlashlight.setText(R.string.qr_touch_open_flash)
            mbinding.tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.icon_light_off, 0, 0
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mCaptureHelper != null) {
            mCaptureHelper!!.onDestroy()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mCaptureHelper != null) {
            mCaptureHelper!!.onTouchEvent(event)
        }
        // The helper sees the event first, then the default handling still runs.
        return super.onTouchEvent(event)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Only the coupon and Bluetooth actions get their own titles; the default, user-info and
        // unknown codes share one.
        when (getScanAction()) {
            SCAN_COUPON_CANCEL_AFTER_VERIFICATION -> {
                mbinding.topbar.setTitle("核销电子券")
            }

            SCAN_BLE_TV_CONTROL -> {
                mbinding.topbar.setTitle("遥控连接")
            }
            SCAN_ACTION_DEFAULT -> {
                mbinding.topbar.setTitle("扫一扫")
            }
            SCAN_ACTION_USER_INFO -> {
                mbinding.topbar.setTitle("扫一扫")
            }
            else -> {
                mbinding.topbar.setTitle("扫一扫")
            }
        }


    }

    //设置监听
    override fun initViewListener() {
        mbinding.tvFlashlight.setOnClickListener {
            // Ignores a tap that isDoubleClicked reports as a repeat.
            if (isDoubleClicked()) {
                return@setOnClickListener
            }
            /**切换打开关闭闪光灯*/
            mCaptureHelper!!.cameraManager.setTorch(!isFlashOn)
            isFlashOn = !isFlashOn
            mbinding.tvFlashlight.setText(if (isFlashOn) R.string.qr_touch_close_flash else R.string.qr_touch_open_flash)
            mbinding.tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (isFlashOn) R.drawable.icon_light_on else R.drawable.icon_light_off, 0, 0
            )
        }

    }

    /**
     * @param result 扫描结果
     * @return 如果已经处理结果则返回{@code true}
     */
    override fun onResultCallback(result: String?): Boolean {

        // Each branch reads the same intent extra as initData, so the title and the handling
        // always match.
        when (getScanAction()) {
            SCAN_ACTION_USER_INFO -> {
                //查找出固定的userID
                val userBean = JsonUtil.fromJson(result, UserIdBean::class.java)
                if (userBean != null) {
                    val bundle = Bundle()
                    bundle.putString("USER_ID", userBean.userId)
                    readyGo(PersonalCenterActivity::class.java, bundle)
                    finish()
                }
            }
            SCAN_COUPON_CANCEL_AFTER_VERIFICATION -> {
                //核销电子券
                val codeBean = JsonUtil.fromJson(result, CouponCodeBean::class.java)
                if (codeBean != null) {
                    if (!TextUtils.isEmpty(codeBean.couponNo)) {
                        //扫描到有效二维码
                        val couponId = codeBean.couponNo
                        goToCheckCoupon(couponId)
                    }
                }
            }
            SCAN_BLE_TV_CONTROL -> {
                //蓝牙遥控
                analysisBleRMControl(result)
            }
            SCAN_ACTION_DEFAULT -> {
                //默认扫描操作
                analysisNoActionQrCode(result ?: "")
            }
            else -> {
                //默认扫描操作
                analysisNoActionQrCode(result ?: "")
            }
        }
        // Returning true tells the library that the result was handled here.
        return true
    }

    private fun goToCheckCoupon(couponId: String) {
        //去核销电子券
        if (isNetWorkReq) return
        isNetWorkReq = true

        RetrofitHelper.with(this)
            .post("/api/coupon/app/writeOff")
            .param("couponNo", couponId)
            .callback(object :
                LocalCallBack<BaseResult<String>, String>() {
                override fun onSuccess(data: String?) {
                    isNetWorkReq = false
                    // The server's data string, or an empty string when it is null, becomes the
                    // dialog message.
                    initTipsDialog(data ?: "")
                }

                override fun onFailure(data: BaseResult<*>?) {
                    isNetWorkReq = false
                    LogUtil.d("电子券BaseResult", "BaseResult")
                    // Runs LocalCallBack's default failure handling, then closes the scanner.
                    super.onFailure(data)
                    finish()
                }
            })
            .start()
    }

    /**
     * The confirmation dialog hides the cancel button, so the only way out is confirm, which
     * dismisses the dialog and finishes the activity.
     */
    private fun initTipsDialog(result: String) {
        val view = inflate(R.layout.dialog_content_confirm)
        val dialog = CustomDialog.Builder(
            this@QrCodeScanActivity,
            R.style.MyDialogStyle, view
        ).build()
        dialog.setText(R.id.tv_content, result)
            .setGone(R.id.tv_cancel, false)
            .setClick(R.id.tv_confirm) {
                dialog.dismiss()
                finish()
            }.show()
    }


    private fun analysisBleRMControl(result: String?) {
        //分析蓝牙遥控结果信息
        if (TextUtils.isEmpty(result)) {
            showToast("无效二维码")
            resetScan()
            return
        }
        // The scanned text is split into query parameters; for example "...?bleName=A&address=B"
        // yields bleName "A" and address "B".
        val queryParams = SimpleCodeUtil.getQueryParams(result)
        val bleName = queryParams["bleName"]
        //无线连接地址
        val address = queryParams["address"]
        // Only the address is required, so a missing bleName is still stored.
        if (TextUtils.isEmpty(address)) {
            showToast("无效二维码")
            resetScan()
            return
        }
        // Both values are saved under these keys before the screen closes.
        PreferencesUtil.putString(this, "RCBleName", bleName)
        PreferencesUtil.putString(this, "RCBleAddress", address)
        finish()

    }

    private fun analysisNoActionQrCode(result: String) {
        // A JSON user ID takes priority over every other interpretation of the text.
        val userIdBean = JsonUtil.fromJson(result, UserIdBean::class.java)
        if (userIdBean != null && !TextUtils.isEmpty(userIdBean.userId)) {
            val bundle = Bundle()
            bundle.putString("USER_ID", userIdBean.userId)
            readyGo(PersonalCenterActivity::class.java, bundle)
            finish()
        } else {
            // Any text containing "http" opens WebActivity with web_type 2, and the scanner stays
            // open beneath it.
            if (result.contains("http") || result.contains("https")) {
                val bundle = Bundle()
                bundle.putInt("web_type", 2)
                bundle.putString("web_url", result)
                readyGo(WebActivity::class.java, bundle)
            } else if (result.contains("deviceCode") && result.contains("manufacturer")) {
                val userInfoResp = HzApp.getApp().userInfo
                val stature = userInfoResp.stature
                val gender = userInfoResp.gender
                val birthday = userInfoResp.birthday
                // Age counts the current calendar year inclusively: current year minus birth year
                // plus one, so a birth year 30 years back gives 31. An empty birthday yields 0.
                val age = if (TextUtils.isEmpty(birthday)) {
                    0
                } else {
                    try {
                        val birthdayDate = TimeUtil.stringToDate(birthday, "yyyy年MM月dd日")
                        val calBD = Calendar.getInstance()
                        calBD.time = birthdayDate
                        val calNew = Calendar.getInstance()
                        calNew.get(Calendar.YEAR) - calBD.get(Calendar.YEAR) + 1
                    } catch (e: ParseException) {
                        // A birthday that does not match the pattern is rethrown as an unchecked
                        // exception.
                        throw RuntimeException(e)
                    }
                }
                // Any missing field (empty stature, gender 0 or age 0) opens the prefilled dialog.
                // Otherwise the data goes straight to commitData, with gender 1 sent as the male
                // label and any other non-zero value as the female label.
                if (TextUtils.isEmpty(stature) || gender == 0 || age == 0) {
                    showInfoDialog(result, stature, gender, age)
                } else {
                    commitData(
                        result, stature, if (gender == 1) "男" else "女", age.toString()
                    )
                }
            } else {
                // Text matching none of the formats shows a toast and re-arms the single-shot
                // decoder.
                showToast("无效二维码")
                resetScan()
            }
        }
    }

    private fun getScanAction(): Int {
        return intent.getIntExtra(SCAN_ACTION_TYPE, SCAN_ACTION_DEFAULT)
    }


    /**
     * Needed after each rejected result because continuous scanning is off.
     */
    private fun resetScan() {
        if (mCaptureHelper != null) {
            mCaptureHelper!!.restartPreviewAndDecode()
        }
    }

    /**
     * Prefills the fields from the profile, leaving age 0, an empty height and sex 0 blank; sex 1
     * shows the male label and any other value the female label.
     */
    private fun showInfoDialog(result: String, height: String, sex: Int, age: Int) {
        val dialogBinding = DialogBaseUserInfoBinding.inflate(layoutInflater)
        dialogBinding.apply {
            edtAge.setText(if (age == 0) "" else "$age")
            edtHeight.setText(if (TextUtils.isEmpty(height)) "" else height)
            edtSex.setText(
                when (sex) {
                    0 -> ""
                    1 -> "男"
                    else -> "女"
                }
            )


            val dialog = TotalCustomDialog.Builder(this@QrCodeScanActivity).setView(this.root)
                .setFullScreen().create()


            // One delayed-click handler serves all five views and picks its action by comparing
            // the clicked view's identity.
            ViewUtils.setClickDelayed(tvDismiss, tvCommit, edtAge, edtHeight, edtSex) { view ->
                if (view == tvDismiss) {
                    dialog.dismiss()
                    // Dismissing the dialog also leaves the scanner.
                    finish()
                } else if (view == tvCommit) {
                    val currentHeight = edtHeight.text.toString()
                    val currentSex = edtSex.text.toString()
                    val currentAge = edtAge.text.toString()
                    // Fields are checked in the order age, sex, height, and only the first empty
                    // one is reported.
                    if (TextUtils.isEmpty(currentAge)) {
                        showToast("请填写年龄～")
                        return@setClickDelayed
                    }

                    if (TextUtils.isEmpty(currentSex)) {
                        showToast("请填写性别～")
                        return@setClickDelayed
                    }
                    if (TextUtils.isEmpty(currentHeight)) {
                        showToast("请填写身高～")
                        return@setClickDelayed
                    }
                    commitData(result, currentHeight, currentSex, currentAge)
                } else if (view == edtHeight) {
                    // Opens the height picker with the current text preselected and writes the
                    // choice back into the field.
                    ScrollSelectUtils.showScrollPop(
                        this@QrCodeScanActivity,
                        ScrollSelectUtils.heightData,
                        "请选择身高",
                        edtHeight.text.toString()
                    ) { selectVar ->
                        edtHeight.setText(selectVar)
                    }

                } else if (view == edtAge) {
                    // A picked birth date becomes an age with the same inclusive-year formula used
                    // in analysisNoActionQrCode.
                    ScrollSelectUtils.showScrollTimePop(
                        this@QrCodeScanActivity, ""
                    ) { time ->
                        if (!TextUtils.isEmpty(time)) {
                            val current = Calendar.getInstance()
                            val date = TimeUtil.stringToDate(time, "yyyy年MM月dd日")
                            val calBD = Calendar.getInstance()
                            calBD.time = date
                            val selectAge = current.get(Calendar.YEAR) - calBD.get(Calendar.YEAR) + 1
                            edtAge.setText(selectAge.toString())
                        }
                    }


                } else if (view == edtSex) {
                    ScrollSelectUtils.showScrollPop(
                        this@QrCodeScanActivity,
                        arrayListOf("男", "女"),
                        "请选择性别",
                        edtSex.text.toString()
                    ) { selectVar ->
                        edtSex.setText(selectVar)
                    }
                }
            }
            dialog.show()

        }
    }

    /**
     * Receives the scanned text with height, sex label and age as strings, from both the direct
     * profile path and the dialog's commit button.
     */
    fun commitData(result: String, height: String, sex: String, age: String) {

    }
}
