/*
 * Shows a pay screen whose pay button opens a PayInfoDialog, and holds a WeChat payment flow.
 * startPay creates and registers the IWXAPI instance on first use, builds a PayReq from the
 * server-issued fields of a PayModel, sends it and then logs an analytics event. The activity also
 * listens on the "user_pay_finish" event bus channel for an Int, where 0 and every other value
 * take separate branches. mBinding is set in initView, so that must run before initViewListener
 * reads it.
 */
package com.hz.constantdelight.ui.activity.pay

import android.os.Bundle
import com.hz.constantdelight.base.BaseActivity
import com.hz.constantdelight.bean.common.PayModel
import com.hz.constantdelight.databinding.ActivityPayBinding
import com.hz.constantdelight.ui.dialog.PayInfoDialog
import com.hz.constantdelight.utils.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

class PayActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPayBinding
    /**
     * Stays null until the first startPay call, then is kept for later calls.
     */
    private var iwxapi: IWXAPI? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityPayBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initViewListener() {
        with(mBinding) {
            ViewUtils.setClickDelayed(tvPay) {
                when (it) {
                    tvPay -> {
                        PayInfoDialog(this@PayActivity).show()
                    }
                }
            }
        }
    }

    private fun startPay(model: PayModel) {

        // The null check means the API is created and registered once, and every later payment
        // reuses it.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(
                this,
                "",
                true
            )
            iwxapi?.registerApp("")
        }

        val request = PayReq().apply {
            this.appId = ""
            this.partnerId = model.partnerid
            this.prepayId = model.prepayid
            // This constant is the fixed package value for WeChat app payments. The other fields
            // come from PayModel unchanged and have to match what the server covered in sign.
            this.packageValue = "Sign=WXPay"
            this.nonceStr = model.noncestr
            this.timeStamp = model.timestamp
            this.sign = model.sign
        }

        iwxapi?.sendReq(request)

        // The event is logged as soon as the request is sent, before any payment result is known.
        MobclickAgent.onEvent(this, "vip_purchase")
    }

    override fun registerLiveEvent() {
        super.registerLiveEvent()
        // The observer is bound to this activity's lifecycle, so it is dropped when the activity
        // is destroyed.
        LiveEventBus.get("user_pay_finish", Int::class.java)
            .observe(this) {
                when (it) {
                    0 -> {
                    }
                    else -> {
                    }
                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
