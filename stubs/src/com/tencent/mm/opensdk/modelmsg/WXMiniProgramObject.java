package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat OpenSDK's shared mini program (see WXAPIFactory).
 */
public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;

    /** Page shown where mini programs are not supported. */
    public String webpageUrl;
    public int miniprogramType;
    /** The mini program's original id. */
    public String userName;
    public String path;
}
