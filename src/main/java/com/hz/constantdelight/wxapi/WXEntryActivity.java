/*
 * The activity hands each intent it gets to IWXAPI.handleIntent, which calls back onReq or onResp
 * on this same activity. The login listener is a static field shared by every instance, so it must
 * be set through setiWeChatLogin before WeChat answers, and it stays set afterwards.
 */
package com.hz.constantdelight.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.hz.constantdelight.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opened by the WeChat SDK with WeChat's answer to a request. A login answer goes to the
 * IWeChatLogin the login screen registered: its code on success, a refusal otherwise. The screen
 * closes after any answer.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Static, so it is shared across instances and set independently of any one activity.
     */
    private static IWeChatLogin iWeChatLogin;
    private IWXAPI api;

    public static void setiWeChatLogin(IWeChatLogin login) {
        iWeChatLogin = login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Nothing to read (no answer in the intent): nothing will call back, so close.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity receives the new answer here; setIntent keeps getIntent in step, and
        // the answer is handled just as in initView.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of other types, and answers arriving with no listener set, are dropped, but the
        // screen still closes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && iWeChatLogin != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a SendAuth answer reaches this cast, and its code is what goes to
                // onAgreeLogin.
                iWeChatLogin.onAgreeLogin(((SendAuth.Resp) resp).code);
            } else {
                iWeChatLogin.onDisagreeLogin();
            }
        }
        finish();
    }
}
