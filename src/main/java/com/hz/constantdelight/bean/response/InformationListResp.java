/*
 * Read-only notice entry: private fields with getters only, so deserialization fills them and
 * hasRead cannot be changed through this class.
 */
package com.hz.constantdelight.bean.response;

/**
 * A notice of the message centre. hasRead 0 means unread.
 */
public class InformationListResp {

    private String title;
    private String content;
    private String gmtCreate;
    private int hasRead;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getHasRead() {
        return hasRead;
    }
}
