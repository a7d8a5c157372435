package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat OpenSDK's shared web page (see WXAPIFactory).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
