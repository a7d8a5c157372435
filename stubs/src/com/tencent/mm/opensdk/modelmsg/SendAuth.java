package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat OpenSDK's login (authorisation) request (see WXAPIFactory: it is never
 * sent, so no login is granted).
 */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** WeChat's answer to a login request: code is the authorisation code when errCode is 0. */
    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }
}
