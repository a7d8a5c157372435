/*
 * SMS code login screen. initData reads the phone number, WeChat openId and a test-mode flag, then
 * requests a code at once. A successful send starts a 60-second countdown, and the resend link
 * stays unclickable until it ends. Entering a full 4-digit code, or pressing confirm, calls
 * loginForVerifyCode. That method checks the code with the server, stores token, name, id and
 * avatar on the app object and in preferences, then opens the main screen. In test mode, the code
 * returned by the send request is used to log in without user input.
 */
package com.hz.constantdelight.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.JsonUtil;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.UserInfoResp;
import com.hz.constantdelight.broadcast.PhoneCode;
import com.hz.constantdelight.databinding.ActivityVerifyCodeBinding;
import com.hz.constantdelight.widget.veriftycodeview.SoftInputUtils;
import com.hz.constantdelight.widget.veriftycodeview.VerificationCodeInputView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class VerifyActivity extends BaseActivity {

    private ActivityVerifyCodeBinding mBinding;
    private PhoneCode mPhoneCode;
    private String phoneNumber;
    private String openId = "";
    private String verifyCode;
    private boolean testMode;//测试模式下使用返回的验证码自动登录

    /**
     * 60000 ms in total with a 1000 ms tick. The shown seconds are the remaining milliseconds
     * divided down, e.g. 59500 ms shows 59.
     */
    private CountDownTimer resendVerifyCode = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int second = (int) (millisUntilFinished / 1000);
            mBinding.tvResend.setText(getString(R.string.resend_coutdown,String.valueOf(second)));
        }

        @Override
        public void onFinish() {
            mBinding.tvResend.setText("重新发送");
            // The resend link becomes clickable again only here; it is locked each time a send
            // succeeds.
            mBinding.tvResend.setClickable(true);
        }
    };

    @Override
    protected void initConstants() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mBinding.topbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        phoneNumber = getIntent().getStringExtra("phone_number");
        // Passed as received to the codeCheck request's openId parameter.
        openId = getIntent().getStringExtra("wechat_openid");
        testMode = getIntent().getBooleanExtra("TEST_MODE",false);

        mBinding.tvPhoneNum.setText(getString(R.string.phone_number, phoneNumber));
        getVerifyCode();
    }

    @Override
    protected void initViewListener() {

        // Tapping the suggestion row copies tvCode into the code input when it is non-empty, and
        // hides the row either way. tvCode is filled by the SMS observer set up in fixedPhone.
        mBinding.itemCode.setOnClickListener(view -> {
            String code = mBinding.tvCode.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                mBinding.etVerifycode.setCode(code);
            }
            mBinding.itemCode.setVisibility(View.GONE);
        });

        mBinding.etVerifycode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
            }

            @Override
            public void onComplete(String code) {
                verifyCode = code;
                // Only a code of exactly four characters triggers login. verifyCode keeps the last
                // entered code for the confirm button.
                if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 4) {
                    loginForVerifyCode();
                }
            }
        });


        mBinding.tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClicked()) return;
                getVerifyCode();
            }
        });
        mBinding.btnConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClicked()) return;
                // Same four-character rule as onComplete; anything else shows a prompt to enter a
                // correct code.
                if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 4) {
                    loginForVerifyCode();
                } else {
                    showToast("请输入正确的验证码");
                }
            }
        });
    }


    private void getVerifyCode() {
        showLoading();
        RetrofitHelper
                .with(this)
                .param("mobile", phoneNumber)
                .get(testMode ? "/api/open/testSendCode" : "/api/open/sendCode")
                .callback(new LocalCallBack<BaseResult<String>, String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        showToast("验证码发送成功");
                        // The link is locked before the countdown starts, so a second send cannot
                        // be requested within the 60 seconds.
                        mBinding.tvResend.setClickable(false);
                        resendVerifyCode.start();
                        if (!TextUtils.isEmpty(data) && testMode) {
                            // Strips the prefix 验证码为： ("the code is: ") from the reply and logs in
                            // with the rest, before the user types anything.
                            verifyCode = data.replace("验证码为：", "");
                            loginForVerifyCode();
                        }
                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                })
                .start();
    }

    private void loginForVerifyCode() {
        showLoading();
        // The device's JPush registration ID is sent with the check, together with
        // registerEquipment set to 1.
        String registrationId = JPushInterface.getRegistrationID(HzApp.getApp());
        RetrofitHelper
                .with(this)
                .get("/api/open/codeCheck")
                .param("mobile", phoneNumber)
                .param("msgCode", verifyCode)
                .param("openId", openId)
                .param("registerEquipment", "1")
                .param("registrationID",registrationId)
                .callback(new LocalCallBack<BaseResult<UserInfoResp>, UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp data) {
                        dismissLoading();
                        if(data !=null){
                            HzApp.getApp().setUserToken(checkEmptyText(data.token));
                            HzApp.getApp().setUserName(checkEmptyText(data.nickname));
                            HzApp.getApp().setUserid(checkEmptyText(data.id));
                            HzApp.getApp().setUserAvatar(checkEmptyText(data.avatarUrl));

                            // Stores the inverse of isGuidePage: 1 stores false, and any other
                            // value stores true.
                            PreferencesUtil.putBoolean(VerifyActivity.this,"show_navigator",data.isGuidePage == 1 ? false : true);
                            // The whole response is also saved as JSON under user_info.
                            PreferencesUtil.putString(VerifyActivity.this,"user_info", JsonUtil.toJson(data));
                            // MainActivity is started and told to select the main tab before this screen
                            // finishes.
                            readyGo(MainActivity.class);
                            LiveEventBus.get("event_tab_change", Integer.class).post(MainActivity.TAB_TYPE_MAIN);
                            finish();
                        }else{
                            // A success reply without data keeps the user on this screen so they
                            // can try again.
                            showFailure("未获取到用户信息请重试");
                        }

                    }

                    @Override
                    public void onFailure(BaseResult data) {
                        dismissLoading();
                        super.onFailure(data);
                    }
                })
                .start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on the binding after destroy. The SMS
        // observer is unregistered only if fixedPhone registered one.
        resendVerifyCode.cancel();
        if (mPhoneCode != null)
            getContentResolver().unregisterContentObserver(mPhoneCode);
    }

    private void fixedPhone() {
        // Observes the SMS content provider and its descendant URIs, using a Handler on the
        // creating thread. Each result is written to tvCode, where the itemCode row can apply it,
        // and the keyboard is opened for the code input.
        mPhoneCode = new PhoneCode(VerifyActivity.this, new Handler(), it -> {
            Log.d("lololo", "onResult() returned: " + it);
            mBinding.tvCode.setText(it);
            SoftInputUtils.showSoftInput(VerifyActivity.this, mBinding.etVerifycode.getEditView());
        });
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, mPhoneCode);
    }


}
