package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat OpenSDK's API handle (login, share and pay through the WeChat app; see
 * WXAPIFactory).
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The API level of the installed WeChat, 0 when there is none. */
    int getWXAppSupportAPI();

    /** Hands req to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from intent into handler; false when intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
