/*
 * Collects a phone number and forwards it, together with the received "wechat_openid" value, to
 * VerifyActivity. The button is enabled by input length alone, and the number is checked with
 * StringUtil.isMobileNO only on click.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.hz.baserequest.listener.SimpleTextWathcer;
import com.hz.baserequest.utils.StringUtil;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.databinding.ActivityPhoneInputBinding;

/**
 * 手机号填写界面
 */
public class PhoneInputActivity extends BaseActivity {
    private ActivityPhoneInputBinding mBinding;
    private String openId;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityPhoneInputBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        openId = getIntent().getStringExtra("wechat_openid");
    }

    @Override
    protected void initViewListener() {
        mBinding.etInput.addTextChangedListener(new SimpleTextWathcer() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enabled once the trimmed input has more than 5 characters, e.g. "13800" (5)
                // stays disabled and "138001" (6) enables it; full validity is checked on click.
                mBinding.btnLogin.setEnabled(s.toString().trim().length() > 5);
            }
        });
        //填写手机号，点击登录
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到验证码输入页面
                if (StringUtil.isMobileNO(mBinding.etInput.getText().toString().trim())) {
                    Bundle bundle = new Bundle();
                    // The openId is passed along unchanged, and is null if this page received no
                    // such extra.
                    bundle.putString("wechat_openid", openId);
                    bundle.putString("phone_number", mBinding.etInput.getText().toString().trim());
                    readyGo(VerifyActivity.class, bundle);
                } else {
                    showToast("请输入正确的手机号");
                }
            }
        });
    }
}
