/*
 * Collects free-text feedback, shows a live character count and posts the text with the user's id
 * and mobile to the feedback save endpoint. initView builds mBinding, and the listeners set up in
 * initViewListener read it, so initView must run first. A successful post shows a success popup
 * and then closes the screen. A failed post shows a failure popup and leaves the screen open.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.utils.ToastUtil;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.databinding.ActivityFeedbackBinding;
import com.hz.constantdelight.widget.FeedBackFailPop;
import com.hz.constantdelight.widget.FeedBackSuccessPop;
import com.lxj.xpopup.XPopup;

public class FeedBackActivity extends BaseActivity {

    ActivityFeedbackBinding mBinding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {
        mBinding.edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over a fixed 140, so 25 typed characters display
                // "25/140". This line only reports the count and does not limit the input.
                mBinding.tvMax.setText(editable.length() + "/140");
            }
        });

        mBinding.tvCommit.setOnClickListener(view -> {
            // TextUtils.isEmpty is true only for null or zero-length text, so input made only of
            // spaces still passes and gets posted.
            if (TextUtils.isEmpty(mBinding.edContent.getText().toString())) {
                ToastUtil.showToast(FeedBackActivity.this, "请输入内容，再提交！");
                return;
            }

            // The mobile comes from HzApp's stored user info, so getUserInfo() must return
            // non-null when the button is tapped, or the click throws before any request is sent.
            RetrofitHelper.with(this)
                    .post("/api/feedback/save")
                    .param("content", mBinding.edContent.getText().toString())
                    .param("userId", HzApp.getApp().getUserid())
                    .param("mobile", HzApp.getApp().getUserInfo().getMobile())
                    .callback(new LocalCallBack<BaseResult<String>, String>() {
                        @Override
                        public void onSuccess(String data) {
                            new XPopup.Builder(FeedBackActivity.this)
                                    .asCustom(new FeedBackSuccessPop(FeedBackActivity.this))
                                    .show()
                                    .delayDismiss(1500);

                            // The 1600 ms finish delay is 100 ms longer than the popup's 1500 ms
                            // auto-dismiss, so the popup closes before the activity does.
                            mBinding.tvCommit.postDelayed(() -> {
                                finish();
                            }, 1600);
                        }

                        @Override
                        public void onFailure(BaseResult data) {
                            // On failure the activity stays open with the typed text intact, so
                            // the user can tap submit again.
                            super.onFailure(data);
                            new XPopup.Builder(FeedBackActivity.this)
                                    .asCustom(new FeedBackFailPop(FeedBackActivity.this))
                                    .show()
                                    .delayDismiss(1500);
                        }
                    }).start();
        });
    }

}
