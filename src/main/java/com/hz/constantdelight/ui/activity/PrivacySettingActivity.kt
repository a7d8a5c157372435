/*
 * Mirrors a server-side setting, whether the user accepts messages from users they do not follow,
 * in a checkbox and writes each user toggle back to the server. initData fetches the value, the
 * checkbox listener posts a change through updateConfig, and a failed update puts the checkbox
 * back. currentState holds the last value the server confirmed, and the listener only posts when
 * the box differs from it.
 */
package com.hz.constantdelight.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.databinding.ActivityPrivacySettingBinding
import com.hz.constantdelight.utils.ViewUtils

class PrivacySettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityPrivacySettingBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityPrivacySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * Set before any programmatic change to the checkbox, so the listener treats that change as
     * already in sync.
     */
    private var currentState = false

    override fun initData(savedInstanceState: Bundle?) {
        RetrofitHelper.with(this)
            .post("/api/user/getIfAcceptMsgUnfollowUser")
            .callback(object : LocalCallBack<BaseResult<Int>, Int>() {
                override fun onSuccess(check: Int?) {
                    // Only 1 counts as enabled; a null or any other value leaves the box
                    // unchecked.
                    currentState = check == 1
                    mBinding.checkBox.isChecked = check == 1
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    showToast("未获取到配置信息...")
                }
            }).start()
    }

    override fun initViewListener() {
        mBinding.apply {
            ViewUtils.setClickDelayed(
                itemAppDetail
            ) {
                if (it == itemAppDetail) {
                    // Opens the system app details screen for this app's own package.
                    val localIntent =
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            .setData(
                                Uri.fromParts(
                                    "package",
                                    packageName, null
                                )
                            )
                    startActivity(localIntent)
                }
            }

            checkBox.setOnCheckedChangeListener { buttonView, checked ->
                if (currentState != checked) {
                    // Skipped when the change only reflects currentState, as after the initial
                    // load or a failed update, so those changes do not post again.
                    updateConfig(checked)
                }
            }
        }

    }

    private fun updateConfig(isCheck: Boolean) {
        showLoading()
        RetrofitHelper.with(this)
            .post("/api/user/updateIfAcceptMsgUnfollowUser")
            .param("ifAcceptMsgUnfollowUser", if (isCheck) 1 else 0)
            .callback(object : LocalCallBack<BaseResult<Any>, Any>() {
                override fun onSuccess(check: Any?) {
                    dismissLoading()
                    // Only a confirmed update moves currentState, so a later failure rolls back to
                    // the last saved value.
                    currentState = isCheck
                }

                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                    dismissLoading()
                    showToast("修改失败信息...")
                    mBinding.checkBox.isChecked = currentState
                }
            }).start()
    }

}
