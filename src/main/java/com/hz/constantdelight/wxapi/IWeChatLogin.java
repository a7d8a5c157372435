package com.hz.constantdelight.wxapi;

/**
 * Outcome of a WeChat login, handed on by WXEntryActivity.
 */
public interface IWeChatLogin {

    /**
     * The user allowed the login; open_id is what WeChat returned for it (the authorisation code).
     */
    void onAgreeLogin(String open_id);

    /**
     * The user cancelled or refused the login, or it failed.
     */
    void onDisagreeLogin();
}
