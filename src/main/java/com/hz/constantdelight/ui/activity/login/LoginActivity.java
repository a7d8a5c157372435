/*
 * Login screen offering phone verification, WeChat login, one-key login and browsing without an
 * account. The phone and WeChat paths require the agreement box to be ticked; otherwise a tip
 * fades in and animateRunnable fades it out 3 s later. The WeChat path works as follows. regToWx
 * creates wxApi and puts iWeChatLogin on WXEntryActivity. wxLogin sends an auth request, and
 * WXEntryActivity reports the result back through that callback. loginForWeChat then swaps the
 * openId for a user session on the server. The WECHAT_LOGIN extra starts this flow at once, and
 * is_from_main changes what browsing without login does.
 */
package com.hz.constantdelight.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.baserequest.utils.StringUtil;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.UserInfoResp;
import com.hz.constantdelight.databinding.ActivityLoginBinding;
import com.hz.constantdelight.ui.activity.MainActivity;
import com.hz.constantdelight.ui.activity.PhoneInputActivity;
import com.hz.constantdelight.ui.activity.VerifyActivity;
import com.hz.constantdelight.ui.activity.WebActivity;
import com.hz.constantdelight.ui.dialog.EnvironmentSwitchDialog;
import com.hz.constantdelight.utils.OneKeyLoginUtils;
import com.hz.constantdelight.wxapi.IWeChatLogin;
import com.hz.constantdelight.wxapi.WXEntryActivity;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mBinding;
    /**
     * testMode is forwarded to VerifyActivity. isFromMain comes from the "is_from_main" extra.
     */
    private boolean testMode, isFromMain;

    private IWXAPI wxApi;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Must come before the WECHAT_LOGIN branch below, because wxLogin uses wxApi and the
        // callback must already be registered.
        regToWx();

        // The environment switch button is hidden, so its dialog listener is not reachable while
        // this stays GONE.
        mBinding.btnSwitch.setVisibility(View.GONE);

        OneKeyLoginUtils.INSTANCE.initSources(this);

        //微信登录
        if (getIntent().getBooleanExtra("WECHAT_LOGIN", false)) {
            // The box is ticked so that the auto-started WeChat login matches the button path,
            // which requires it.
            mBinding.cbUserAgreement.setChecked(true);
            if (isWeixinAvilible(this)) {
                wxLogin();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isFromMain = getIntent().getBooleanExtra("is_from_main", false);

        initUserAgreement();
    }

    private void initUserAgreement() {
        Bundle bundle = new Bundle();
        //用户协议
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("web_type", 2);
                bundle.putString("WEB_TITLE", "用户协议");
                bundle.putString("web_url", "http://sport.company.example/userAgreement.html");
                readyGoNew(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);//设置是否显示下划线
            }
        };

        //隐私政策
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("web_type", 2);
                bundle.putString("WEB_TITLE", "隐私政策");
                bundle.putString("web_url", "http://sport.company.example/hyd-privacy.html");
                readyGoNew(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);//设置是否显示下划线
            }
        };

        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString("用户协议" + " 和 " + "隐私政策");
        // "用户协议" is 4 characters, so the first span covers [0,4). " 和 " adds 3 more, so the second
        // span covers [7,11).
        spannableString.setSpan(clickableSpan1, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, (4 + 3), (4 + 3 + 4), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvAgreement.setText(spannableString);
    }

    @Override
    protected void initConstants() {
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initViewListener() {
        //切换测试、正式环境
        mBinding.btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) return;
                new XPopup.Builder(LoginActivity.this)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(true)
                        .enableDrag(false).asCustom(new EnvironmentSwitchDialog(LoginActivity.this))
                        .show();
            }
        });

        //随便走走
        mBinding.tvStroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) return;
                // When the screen was opened from the main screen, finishing returns to it.
                // Otherwise a new MainActivity is started.
                if (isFromMain) finish();
                else readyGo(MainActivity.class);
            }
        });
        //手机号验证
        mBinding.btnVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClicked()) return;
                // The raw text is checked but the trimmed text is sent.
                if (StringUtil.isMobileNO(mBinding.etPhoneInput.getText().toString())) {
                    if (mBinding.cbUserAgreement.isChecked()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone_number", mBinding.etPhoneInput.getText().toString().trim());
                        bundle.putBoolean("TEST_MODE", testMode);
                        readyGo(VerifyActivity.class, bundle);
                    } else {
                        // The tip is faded in and the 3000 ms hide is posted only when the tip is
                        // GONE. Repeated taps therefore neither restart the fade nor queue extra
                        // hides.
                        if (mBinding.tvTips.getVisibility() != View.GONE) return;
                        fadeAnimte(mBinding.tvTips, 400, true);
                        getBaseHandler().postDelayed(animateRunnable, 3000);
                    }
                    // The keyboard is hidden for any valid number, whether or not the agreement
                    // stopped navigation.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                } else {
                    showToast("请输入正确的手机号");
                }
            }
        });

        //一键登录
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(this)) {//检查网络环境是否支持认证
            mBinding.ivOneKeyLogin.setVisibility(View.VISIBLE);
        }
        mBinding.ivOneKeyLogin.setOnClickListener(view -> OneKeyLoginUtils.INSTANCE.autoLogin());
        //微信登录
        mBinding.ivWechatLogin.setOnClickListener(view -> {
            if (isDoubleClicked()) return;
            if (mBinding.cbUserAgreement.isChecked()) {
                if (isWeixinAvilible(this)) {
                    wxLogin();
                }
            } else {
                if (mBinding.tvTips.getVisibility() != View.GONE) return;
                fadeAnimte(mBinding.tvTips, 400, true);
                getBaseHandler().postDelayed(animateRunnable, 3000);
            }
        });
    }

    //切换测试、正式模式
    private boolean toggleTestMode(View view) {
        testMode = !testMode;
        showToast(testMode ? "测试模式" : "正式模式");
        return true;
    }

    /**
     * Posted 3000 ms after the agreement tip fades in. It fades the tip back out.
     */
    private Runnable animateRunnable = new Runnable() {
        @Override
        public void run() {
            fadeAnimte(mBinding.tvTips, 400, false);
        }
    };

    /**
     * Builds its own IWXAPI, so it works without regToWx. When WeChat is missing it shows a toast
     * through the application context and returns false.
     */
    public static boolean isWeixinAvilible(Context context) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(HzApp.getApp(), "您还没有安装微信");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Registers the app id now and again whenever the refresh broadcast arrives, so registration
     * is renewed if WeChat starts later. The static callback on WXEntryActivity is how the auth
     * result gets back to this activity.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //设置回调监听
        WXEntryActivity.setiWeChatLogin(iWeChatLogin);
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 登录回调接口实现
     */
    private IWeChatLogin iWeChatLogin = new IWeChatLogin() {
        @Override
        public void onAgreeLogin(String open_id) {
            // Receives the openId from WXEntryActivity after the user agrees, and starts the
            // server login with it.
            loginForWeChat(open_id);
        }

        @Override
        public void onDisagreeLogin() {
            ToastUtil.showToast(LoginActivity.this, "已取消登录");
        }
    };

    private void loginForWeChat(String openId) {
        showLoading();
        // The push registration ID is sent along with the openId.
        RetrofitHelper.with(this).get("/api/open/wxLogin")
                .param("openId", openId)
                .param("registrationID", JPushInterface.getRegistrationID(HzApp.getApp()))
                .callback(new LocalCallBack<BaseResult<UserInfoResp>, UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp data) {
                        dismissLoading();
                        if (data != null) {
                            // On success the session fields are put into the app object before
                            // MainActivity starts, so they are ready when it starts.
                            HzApp.getApp().setUserToken(checkEmptyText(data.token));
                            HzApp.getApp().setUserName(checkEmptyText(data.nickname));
                            HzApp.getApp().setUserid(checkEmptyText(data.id));
                            HzApp.getApp().setUserAvatar(checkEmptyText(data.avatarUrl));
                            // show_navigator is the inverse of isGuidePage being 1. For example,
                            // isGuidePage 1 stores false, and 0 or any other value stores true.
                            PreferencesUtil.putBoolean(LoginActivity.this, "show_navigator", data.isGuidePage != 1);
                            // The whole response is saved as JSON under "user_info".
                            PreferencesUtil.putString(LoginActivity.this, "user_info", JsonUtil.toJson(data));

                            readyGo(MainActivity.class);
                            finish();
                        } else {
                            // Getting no user data counts as a failure: a message is shown and
                            // this screen closes.
                            showFailure("未获取到用户信息，请重试");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();

                        // A failure message containing "账号不存在" sends the user to phone input with
                        // the openId, so the WeChat account can be bound to a phone. Every other
                        // failure gets the default handling.
                        if (data.getMessage().contains("账号不存在")) {
                            showToast("账号不存在，请先绑定手机");
                            Bundle bundle = new Bundle();
                            bundle.putString("wechat_openid", openId);
                            readyGo(PhoneInputActivity.class, bundle);
                        } else super.onFailure(data);
                    }
                }).start();
    }

    private void wxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info authorisation. The state string is returned with the
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    @Override
    protected void onPause() {
        // A visible tip is faded out when the screen loses focus.
        if (mBinding.tvTips.getVisibility() == View.VISIBLE) {
            fadeAnimte(mBinding.tvTips, 400, false);
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        backPressExit();
    }
}
