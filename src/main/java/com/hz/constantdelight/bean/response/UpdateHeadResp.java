/*
 * Holds a pass flag, an untyped portraitFraction and a urlPath string, each in a private field
 * behind a getter/setter pair.
 */
package com.hz.constantdelight.bean.response;

public class UpdateHeadResp {

    private boolean pass;
    /**
     * Typed Object, so callers must check its runtime type before use.
     */
    private Object portraitFraction;
    private String urlPath;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public Object getPortraitFraction() {
        return portraitFraction;
    }

    public void setPortraitFraction(Object portraitFraction) {
        this.portraitFraction = portraitFraction;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}
