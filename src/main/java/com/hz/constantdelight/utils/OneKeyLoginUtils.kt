/*
 * Runs the carrier one-tap login on a JVerification auth page and turns its result into an app
 * session. autoLogin first installs the page layout through customUI, then opens the page. A token
 * result is exchanged with the server in onKeyLogin, and the other results route to LoginActivity.
 * The singleton keeps the host activity from initSources plus three flags: the custom buttons and
 * the SDK event listener write them, and the VerifyListener reads them. initSources must run
 * before autoLogin because all navigation and dialogs go through that stored activity.
 */
package com.hz.constantdelight.utils

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import cn.jiguang.verifysdk.api.VerifyListener
import cn.jpush.android.api.JPushInterface
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.baserequest.utils.DensityUtil
import com.hz.baserequest.utils.JsonUtil
import com.hz.baserequest.utils.PreferencesUtil
import com.hz.constantdelight.R
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.bean.response.UserInfoResp
import com.hz.constantdelight.ui.activity.MainActivity
import com.hz.constantdelight.ui.activity.login.LoginActivity

object OneKeyLoginUtils {

    /**
     * Host activity stored by initSources and reached through ?. everywhere. onKeyLogin and the
     * other-number button finish it when they leave the flow.
     */
    private var context: BaseActivity? = null
    /**
     * Mirrors the auth page's privacy checkbox. Page events 6 and 7 write it, and the WeChat
     * button reads it.
     */
    private var privacyCheck = false
    private var wechatLogin = false //是否是微信登录
    /**
     * Set by the other-number button so that, if a VerifyListener result arrives after that button
     * has closed the page, no second LoginActivity is opened.
     */
    private var otherPhoneLogin = false
    fun initSources(context: BaseActivity) {
        this.context = context
    }

    /**
     * customUI runs before loginAuth so the page that opens uses a view and config built with the
     * current context.
     */
    fun autoLogin() {
        customUI()
        // These flags persist on the singleton, so they are reset on every attempt. Otherwise a
        // checkbox state or WeChat choice from an earlier page would carry over.
        privacyCheck = false
        wechatLogin = false
        otherPhoneLogin = false
        JVerificationInterface.loginAuth(context, true,
                VerifyListener { code, content, operator ->
                    // 成功时 content 为 loginToken，不输出到日志
                    Log.e("lololo", "一键登陆请求[" + code + "]loginAuth message=" + (if (code == 6000) "***" else content) + ", operator=" + operator)
                    // Only code 6000 with a non-empty token goes to the server exchange. Every
                    // other result opens LoginActivity and passes the current wechatLogin value,
                    // unless the other-number entry has already opened it.
                    if (code == 6000 && !TextUtils.isEmpty(content)) {
                        onKeyLogin(content)
                    } else if (!otherPhoneLogin) {
                        context?.readyGo(LoginActivity::class.java, Bundle().apply {
                            putBoolean("WECHAT_LOGIN", wechatLogin)
                        })
                    }
                }, AuthPageEventListener { cmd, msg ->
            Log.e("lololo", "一键登陆事件[onEvent]. [" + cmd + "]message=" + msg)
            // Event 6 sets privacyCheck to true and event 7 sets it to false. Any other event code
            // leaves it unchanged, so an unrelated event after ticking the box keeps it true.
            if (cmd == 6 || cmd == 7) {
                privacyCheck = cmd == 6
            }
        })
    }

    /**
     * Exchanges the one-tap token for an app account. Every outcome closes the loading dialog and
     * finishes the host activity. Only a non-null response leads to MainActivity.
     */
    private fun onKeyLogin(token: String) {
        context?.showLoading()
        // registrationID is this install's JPush registration ID, read from the application
        // context, and registerEquipment is always sent as 1.
        RetrofitHelper.with(this).post("/api/open/jgOnekeyLogin")
            .param("loginToken", token)
            .param("registrationID", JPushInterface.getRegistrationID(HzApp.getApp()))
            .param("registerEquipment", 1)
            .callback(object : LocalCallBack<BaseResult<UserInfoResp>, UserInfoResp?>() {
                override fun onSuccess(data: UserInfoResp?) {
                    context?.dismissLoading()
                    if (data != null) {
                        // Token, nickname, id and avatar each pass through the activity's
                        // checkEmptyText before being set on HzApp. With a null context the ?.
                        // chain hands these setters null.
                        HzApp.getApp().setUserToken(
                            context?.checkEmptyText(
                                data.token
                            )
                        )
                        HzApp.getApp().setUserName(context?.checkEmptyText(data.nickname))
                        HzApp.getApp().setUserid(context?.checkEmptyText(data.id))
                        HzApp.getApp().setUserAvatar(context?.checkEmptyText(data.avatarUrl))
                        // The whole response is also stored as JSON under the "user_info"
                        // preference key, alongside the separate HzApp fields.
                        PreferencesUtil.putString(
                            context,
                            "user_info",
                            JsonUtil.toJson(data)
                        )
                        context?.readyGo(MainActivity::class.java)
                        context?.finish()
                    } else {
                        // A success without a body ends like a failure: a message is shown,
                        // LoginActivity opens without the WECHAT_LOGIN extra, and the host is
                        // finished.
                        context?.showFailure("未获取到用户信息 ～")
                        context?.readyGo(LoginActivity::class.java)
                        context?.finish()
                    }
                }

                override fun onFailure(data: BaseResult<*>) {
                    context?.dismissLoading()
                    context?.showFailure("一键登陆异常～")
                    context?.readyGo(LoginActivity::class.java)
                    context?.finish()
                }

            }).start()
    }


    /**
     * Builds the auth page config and registers it. A bottom strip with other-number and WeChat
     * buttons is added as a custom view, next to the styled logo, number, slogan, button and
     * privacy line.
     */
    private fun customUI() {
        // The view is inflated without a parent, so layout params are made by hand. They set full
        // width, horizontal centering and bottom alignment, with a 107dp bottom margin converted
        // to pixels.
        val view = LayoutInflater.from(context).inflate(R.layout.view_other_login, null)
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.bottomMargin = DensityUtil.dip2px(107f)
        view.layoutParams = params
        //其他手机号登录
        view.findViewById<View>(R.id.itemPhone).setOnClickListener {
            // Marked before the page is closed so the VerifyListener skips its own launch. This
            // button then opens LoginActivity without WECHAT_LOGIN and finishes the host.
            otherPhoneLogin = true
            JVerificationInterface.dismissLoginAuthActivity()
            context?.readyGo(LoginActivity::class.java)
            context?.finish()
        }
        //微信登录，需先勾选隐私政策
        view.findViewById<View>(R.id.itemWechat).setOnClickListener {
            // While the tracked checkbox state is false, the button only shows the hint and the
            // page stays open.
            if (!privacyCheck) {
                Toast.makeText(context, "请勾选底部隐私政策", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The page is closed without navigating here. The VerifyListener reads wechatLogin
            // when it opens LoginActivity for a non-token result.
            wechatLogin = true
            JVerificationInterface.dismissLoginAuthActivity()
        }
        // Number field, slogan and login button sit at Y offsets 350, 400 and 450, so they stack
        // in that order. The logo width 95 * 3 evaluates to 285.
        val uiConfig = JVerifyUIConfig.Builder()
                .setNavColor(Color.TRANSPARENT) //导航栏背景色
                .setLogBtnTextColor(Color.WHITE) //设置登录按钮文字颜色
                .setAuthBGImgPath("bg_auth_login") //设置授权页背景图
                .setNavText("") //设置标题
                .setNavTextColor(Color.WHITE)
                .setLogoImgPath("icon_autho_logo")
                .setLogoWidth(95 * 3) //logo宽度
                .setLogoHeight(161) //logo高度
                .setLogoHidden(false) //显示logo
                .setNumFieldOffsetY(350) //号码栏Y偏移量
                .setNumberColor(Color.WHITE)
                .setNumberSize(28)
                .setNumberTextBold(true)
                .setSloganTextColor(Color.WHITE)
                .setSloganTextSize(11) //设置slogan文字大小
                .setSloganOffsetY(400) //设置slogan Y偏移
                .setLogBtnText("本机号码一键登录") //设置登录按钮文字
                .setPrivacyMarginL(DensityUtil.dip2px(15f))
                .setLogBtnHeight(45) //登录按钮高度
                .setLogBtnImgPath("gradient_btn_bg_full_4") //设置登录按钮背景图片
                .setLogBtnOffsetY(450) //设置登录按钮Y偏移
                .setStatusBarColorWithNav(true)
                .setPrivacyText("同意《", "》并用本机号码登陆")
                .setAppPrivacyColor(Color.WHITE, Color.parseColor("#0FCD87"))
                .setPrivacyMarginB(45)
                .setPrivacyTextSize(11)
                .setCheckedImgPath("icon_checked")
                .setUncheckedImgPath("icon_uncheck")
                .setPrivacyNameAndUrlBeanList(
                        arrayListOf(
                                PrivacyBean(
                                        "恒悦动用户协议",
                                        "http://app.example/userAgreement.html",
                                        "、"
                                ),
                                PrivacyBean(
                                        "隐私政策",
                                        "http://app.example/privacy.html",
                                        "与"
                                )
                        )
                )
                .setPrivacyCheckboxSize(16) //勾选框大小


                .enableHintToast(
                        true, Toast.makeText(
                        context,
                        "请勾选底部隐私政策",
                        Toast.LENGTH_SHORT
                )
                )
                .addCustomView(
                        view,
                        false,
                        null
                )
                .build()
        // This only registers the config. The page uses it when loginAuth opens it, which is why
        // autoLogin calls customUI first.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)

    }
}
