/*
 * Shows the signed-in user's phone number and id, opens the QR code screen, and lets the user
 * request account cancellation. The binding is inflated in initView, so initView must run before
 * initData, onResume or the listeners touch mBinding. onResume checks the cached user again on
 * each return to decide whether the cancellation row shows. Confirming the dialog calls
 * cancellation, which posts the mobile number and user id and shows a success popup on reply.
 */
package com.hz.constantdelight.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.hz.baserequest.api.BaseResult
import com.hz.baserequest.api.RetrofitHelper
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.base.HzApp
import com.hz.constantdelight.bean.LocalCallBack
import com.hz.constantdelight.databinding.ActivityAccountSettingBinding
import com.hz.constantdelight.utils.ViewUtils
import com.hz.constantdelight.widget.FeedBackSuccessPop
import com.lxj.xpopup.XPopup

class AccountSettingActivity : BaseActivity() {
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityAccountSettingBinding
    override fun initView(savedInstanceSate: Bundle?) {
        mBinding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initData(savedInstanceSate: Bundle?) {
        mBinding.tvPhone.text = HzApp.getApp().userInfo?.mobile
        mBinding.tvId.text = HzApp.getApp().userInfo?.userId
    }

    override fun onResume() {
        super.onResume()
        // The row shows only when user info exists and both its mobile and the app-level userid
        // are non-empty; for example, a cached user with an empty mobile hides it.
        if (HzApp.getApp().userInfo != null && !TextUtils.isEmpty(HzApp.getApp().userInfo.mobile) && !TextUtils.isEmpty(
                HzApp.getApp().userid
            )
        ) {
            mBinding.llKill.visibility = View.VISIBLE
        } else {
            mBinding.llKill.visibility = View.GONE
        }

    }

    override fun initViewListener() {
        mBinding.apply {
            /**
             * 触发事件集合
             */
            ViewUtils.setClickDelayed(itemQrCode, tvCancellation) { view ->
                when (view) {
                    itemQrCode -> {
                        readyGo(QrCodeActivity::class.java)
                    }
                    tvCancellation -> {
                        // Arguments are an empty title, the message, then the cancel and confirm
                        // labels; only the confirm callback runs cancellation, and the cancel
                        // callback does nothing.
                        XPopup.Builder(this@AccountSettingActivity).asConfirm(
                            "",
                            "是否要申请注销帐号，申请成功后会有工作人员近期联系您，请保持手机通畅！",
                            "取消",
                            "确定",
                            { cancellation() },
                            {},
                            false
                        ).show()
                    }
                    else -> {}
                }
            }
        }
    }

    fun cancellation() {
        RetrofitHelper.with(this).post("/api/feedback/cancellationAccount").param("mobile", HzApp.getApp().userInfo.mobile)
            .param("userId",HzApp.getApp().userid)
            .callback(object : LocalCallBack<BaseResult<String>?, String?>() {
                override fun onSuccess(data: String?) {
                    // The success popup closes itself 1500 ms after it is shown.
                    XPopup.Builder(this@AccountSettingActivity).asCustom(
                        FeedBackSuccessPop(this@AccountSettingActivity)
                    ).show().delayDismiss(1500)
                }
                override fun onFailure(data: BaseResult<*>?) {
                    super.onFailure(data)
                }
            }).start()
    }
}
