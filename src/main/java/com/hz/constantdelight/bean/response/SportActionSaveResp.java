/*
 * Read-only result of one action: three booleans and a share count, all private with getters, so
 * callers read them but cannot change them here.
 */
package com.hz.constantdelight.bean.response;

/**
 * The user's like, collect and share state after a businessaction/actionSave.
 */
public class SportActionSaveResp {

    private boolean liked;
    private boolean collected;
    private boolean shared;
    private int shareCount;

    public boolean isLiked() {
        return liked;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isShared() {
        return shared;
    }

    public int getShareCount() {
        return shareCount;
    }
}
