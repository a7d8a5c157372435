/*
 * Edits the user's brief introduction. It prefills the text box from the UpdateUserCommit in the
 * "user_edit_info" extra, keeps an "n/140" counter in step with the text, and when the top bar's
 * right action is tapped, posts the whole commit to the user-update endpoint. On success it
 * broadcasts the updated commit on the "event_personal_info" LiveEventBus channel and closes.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.UpdateUserCommit;
import com.hz.constantdelight.databinding.ActivityEditDesrcBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class EditDesrcActivity extends BaseActivity {

    ActivityEditDesrcBinding mBinding;

    /**
     * The user profile passed in by the caller. It is changed in place and then sent as the full
     * set of parameters, so all fields other than the introduction are resent unchanged.
     */
    UpdateUserCommit commit;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mBinding = ActivityEditDesrcBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

         commit = (UpdateUserCommit) getIntent().getSerializableExtra("user_edit_info");

        if (commit != null && !TextUtils.isEmpty(commit.getBriefIntroduction())) {
            mBinding.edContent.setText(commit.getBriefIntroduction());
            // Sets the counter at once because the text watcher is only added later, in
            // initViewListener. For example, a 12-character introduction shows "12/140".
            mBinding.tvMax.setText(commit.getBriefIntroduction().length() + "/140");
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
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
                // Counts every character in the box, spaces included. The 140 is only shown here;
                // this code does not enforce it.
                mBinding.tvMax.setText(editable.length() + "/140");
            }
        });

        mBinding.topbar.setRightClick(rightView->{

            // The text is stored untrimmed, and an empty box is sent as is.
            commit.setBriefIntroduction(mBinding.edContent.getText().toString());
            RetrofitHelper.with(this).post("/api/user/appUpdateUser")
                    .paramAllStr(commit.getMapParams())
                    .callback(new LocalCallBack<BaseResult<String>,String>(){
                        @Override
                        public void onSuccess(String data) {
                            // Listeners on this channel receive the same commit object that was
                            // just saved.
                            LiveEventBus.get("event_personal_info" , UpdateUserCommit.class).post(commit);
                            finish();
                        }

                        @Override
                        public void onFailure(BaseResult data) {

                            super.onFailure(data);
                        }
                    }).start();
        });
    }
}
