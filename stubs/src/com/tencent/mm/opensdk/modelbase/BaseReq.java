package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK's request base type (see WXAPIFactory).
 */
public abstract class BaseReq {
}
