/*
 * Acts as the launch screen and decides which screen the user reaches next. On first launch a
 * consent popup must be accepted; that starts analytics, preloads one-key login and shows a guide
 * banner whose end calls toNext. On the first onResume it requests the latest version from the
 * server and schedules a 3000 ms runnable. The runnable advances only when no update was found and
 * this is not a first launch, so the update dialog or the guide takes over navigation otherwise.
 * toNext routes by stored user id, then by one-key login availability.
 */
package com.hz.constantdelight.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.bytedance.hume.readapk.HumeSDK
import com.gyf.immersionbar.ImmersionBar
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.LogUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.VersionUpdataResp
import com.hz.constantdelight.databinding.ActivitySplashBinding
import com.hz.constantdelight.ui.activity.login.LoginActivity
import com.hz.constantdelight.ui.adapter.GuidBannerAdapter
import com.hz.constantdelight.ui.dialog.CustomDialog
import com.hz.constantdelight.utils.OneKeyLoginUtils
import com.hz.constantdelight.utils.update.AppUpdateUtils
import com.hz.constantdelight.widget.AgreementPop
import com.lxj.xpopup.XPopup
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

class SplashActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySplashBinding

    private var firstLaunch: Boolean = false

    private var hasNewVersion: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A missing "agreement_check" preference reads as false, so a fresh install counts as a
        // first launch.
        firstLaunch = !PreferencesUtil.getBoolean(this, "agreement_check", false)
        if (!firstLaunch) {
            // The push registration id is only read once consent has already been given on an
            // earlier run.
            LogUtil.e("jiguangid", JPushInterface.getRegistrationID(this))
        }
        OneKeyLoginUtils.initSources(this)
    }

    override fun initViewListener() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (firstLaunch) {
            // Back and outside touches are disabled, so the flow continues only through the
            // AgreementPop callback.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(AgreementPop(this) {
                    HzApp.getApp().initUmeng()
                    preLogin()
                    showUserGide()
                }).show()
        } else {
            preLogin()
        }
    }

    private fun preLogin() {
        // Preloading is skipped when a user id is already stored; the 5000 ms timeout bounds the
        // request, and its result is only logged.
        if (TextUtils.isEmpty(HzApp.getApp().userid)) {
            JVerificationInterface.preLogin(
                this,
                5000
            ) { code, message, _, _ -> Log.d("lololo", "预加载请求～[$code]message=$message") }
        }
    }


    /**
     * onResume runs on every return to the foreground; this flag keeps the version request and
     * delayed runnable to one per activity instance.
     */
    private var alreadyStart = false
    override fun onResume() {
        super.onResume()
        if (!alreadyStart) {
            alreadyStart = true

            initVersionInfo()
            baseHandler.postDelayed(splashRunnable, 3000)
        }
    }

    // Moves on only when no update dialog and no agreement/guide flow is pending
    private val splashRunnable = Runnable {
        // For a returning user with no update, toNext runs 3000 ms after the first resume; on
        // first launch this does nothing and the guide's callback navigates instead.
        if (!hasNewVersion && !firstLaunch) {
            toNext()
        }
    }

    private fun initVersionInfo() {
        RetrofitHelper.with(this)
            .post("/api/version/latestVersion")
            .param("packageName", AppUtils.getAppPackageName())
            .callback(object :
                LocalCallBack<BaseResult<VersionUpdataResp>, VersionUpdataResp>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }

                override fun onSuccess(data: VersionUpdataResp?) {
                    if (data != null) {
                        // The version string must be non-empty and contain a dot before it is
                        // compared.
                        if (!TextUtils.isEmpty(data.latestVersion) && data.latestVersion.contains(".")) {
                            //检查版本号
                            hasNewVersion = AppUpdateUtils.checkVersion(data.latestVersion) && !TextUtils.isEmpty(data.path)
                            if (hasNewVersion) {
                                if (!TextUtils.isEmpty(data.path)) {
                                    initTipsDialog(data.path)
                                }
                            }
                        }
                    }
                }
            }).start()
    }

    private fun showUserGide() {
        try {
            val images = arrayListOf(
                R.drawable.splash_01,
                R.drawable.splash_02,
                R.drawable.splash_03
            )
            // The adapter's callback runs toNext, which is the only way forward from the guide.
            val bannerAdapter = GuidBannerAdapter(images, this.layoutInflater) {
                toNext()
            }
            mBinding.banner.apply {
                setAdapter(bannerAdapter, false)
                setIndicator(CircleIndicator(this@SplashActivity))
                this.setIndicatorSelectedColorRes(R.color.color_18D1C2)
                this.setIndicatorNormalColorRes(R.color.color_F2F2F2)
                this.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                // Indicator sizes are given in dp and converted to pixels: 8 dp dots with 4 dp
                // radius and 28 dp spacing.
                this.setIndicatorSpace(DensityUtil.dip2px(28f))
                this.setIndicatorWidth(DensityUtil.dip2px(8f), DensityUtil.dip2px(8f))
                this.setIndicatorHeight(DensityUtil.dip2px(8f))
                this.setIndicatorRadius(DensityUtil.dip2px(4f))
                this.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, DensityUtil.dip2px(60f)))
                // Auto looping is off, so the user pages through the three images manually.
                this.isAutoLoop(false)
            }
            bannerAdapter.notifyDataSetChanged()
            // The container is shown only after the banner is fully configured; any exception
            // leaves it hidden.
            mBinding.splashContainer.visibility = View.VISIBLE

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The install channel is reported once the guide is shown; the response is ignored.
        val channel = HumeSDK.getChannel(this)
        RetrofitHelper.with(this)
            .post("/api/appchanneldownloadrecord/save")
            .param("chanelName", channel)
            .callback(object :
                LocalCallBack<BaseResult<Any>, Any>() {
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }

                override fun onSuccess(data: Any?) {
                }
            }).start()
    }


    /**
     * Both buttons finish the splash, so navigation never reaches toNext while an update is
     * offered.
     */
    private fun initTipsDialog(url: String) {
        val view = inflate(R.layout.dialog_version_update)
        val dialog = CustomDialog.Builder(this, R.style.MyDialogStyle, view)
            .build()
        dialog.setText(
            R.id.tv_content,
            "恒悦动最新版本已上线，新版App修正了诸多问题，提升了用户体验。建议升级到最新版本，悦享健康生活。"
        )
            .setClick(R.id.tv_confirm) {
                val bundle = Bundle()
                bundle.putString("download_url", url)
                // The download path is passed to VersionUpdateActivity under the "download_url"
                // key.
                readyGo(VersionUpdateActivity::class.java, bundle)
                finish()
            }
            .setClick(R.id.tv_dismiss) {
                dialog.dismiss()
                finish()
            }
            .show()
    }

    private fun toNext() {
        // A stored user id goes straight to MainActivity.
        if (!TextUtils.isEmpty(HzApp.getApp().userid)) {
            readyGo(MainActivity::class.java)
            finish()
        } else if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(
                this
            )
        ) {
            // This branch does not finish the activity here; one-key login continues from
            // OneKeyLoginUtils.
            OneKeyLoginUtils.autoLogin()
        } else {
            // If the verification SDK is not initialised or cannot verify on this device, the
            // login screen is used.
            readyGo(LoginActivity::class.java)
            finish()
        }
    }
}
