/*
 * Edits the user's nickname from the UpdateUserCommit passed in the "user_edit_info" extra. It
 * shows a live character count next to the field, and when the top bar's right action is tapped,
 * posts the full commit to the user-update endpoint. On success it broadcasts the commit on the
 * "event_personal_info" LiveEventBus channel, shows a toast and closes.
 */
package com.hz.constantdelight.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.hz.baserequest.api.BaseResult;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.baserequest.listener.SimpleTextWathcer;
import com.hz.constantdelight.base.BaseActivity;
import com.hz.constantdelight.bean.LocalCallBack;
import com.hz.constantdelight.bean.response.UpdateUserCommit;
import com.hz.constantdelight.databinding.ActivityEditNameBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class EditNameActivity extends BaseActivity {

    ActivityEditNameBinding mBinding;

    UpdateUserCommit commit;

    @Override
    protected void initConstants() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityEditNameBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        commit = (UpdateUserCommit) getIntent().getSerializableExtra("user_edit_info");

        if (commit != null && !TextUtils.isEmpty(commit.getNickName())) {
            mBinding.edName.setText(commit.getNickName());
            // Seeds the counter at once, since the watcher below only reacts to later edits. For
            // example, the nickname "Tom" shows "3".
            mBinding.tvTextNum.setText("" + commit.getNickName().length());
        }

        // SimpleTextWathcer lets this listener override only afterTextChanged.
        mBinding.edName.addTextChangedListener(new SimpleTextWathcer() {


            @Override
            public void afterTextChanged(Editable editable) {
                mBinding.tvTextNum.setText("" + editable.toString().length());
            }
        });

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


        mBinding.topbar.setRightClick(rightView -> {
            // An empty name is dropped without a message. Whitespace alone is not trimmed, so it
            // still passes.
            if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                return;
            }

            commit.setNickName(mBinding.edName.getText().toString());
            // All commit fields are sent through paramAllStr, not only the nickname.
            RetrofitHelper.with(this).post("/api/user/appUpdateUser")
                    .paramAllStr(commit.getMapParams())
                    .callback(new LocalCallBack<BaseResult<String>,String>(){
                        @Override
                        public void onSuccess(String data) {
                            LiveEventBus.get("event_personal_info" , UpdateUserCommit.class).post(commit);
                            showToast("修改成功");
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
