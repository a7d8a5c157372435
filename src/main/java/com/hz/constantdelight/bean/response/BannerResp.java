/*
 * Public mutable fields; only one of articleId and outerChainUrl matters, chosen by type.
 */
package com.hz.constantdelight.bean.response;

/**
 * A banner. type 1 opens the article articleId and type 2 the page outerChainUrl.
 */
public class BannerResp {

    public String image;
    public int type;
    public String articleId;
    public String outerChainUrl;
}
