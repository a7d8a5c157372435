/*
 * Receives WeChat SDK callbacks: each launch or relaunch intent goes to the API handler, pay
 * results are posted as an error code on the "user_pay_finish" bus channel, and both callbacks
 * close the activity.
 */
package com.hz.constantdelight.wxapi

import android.content.Intent
import android.os.Bundle

import com.hz.constantdelight.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            api = WXAPIFactory.createWXAPI(this, "", false)
            // If creation or handling throws, the error is only printed and api may stay null, so
            // later intents are skipped.
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViewListener() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            setIntent(intent)
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReq(resp: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses post; the errCode goes out unchanged, while other response types
            // just finish.
            LiveEventBus.get("user_pay_finish", Int::class.java).post(resp.errCode)
        }
        finish()
    }

}
