package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK's answer base type (see WXAPIFactory): errCode 0 is success;
 * getType is the ConstantsAPI.COMMAND_* of the request answered.
 */
public abstract class BaseResp {
    public int errCode;

    /**
     * Only ERR_OK is named here. The OpenSDK's ErrCode also names failure codes, such as user
     * cancel.
     */
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public abstract int getType();
}
