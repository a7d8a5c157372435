/*
 * Read-only reply to a finished-course submission. There are no setters or constructor, so values
 * arrive only by filling the private fields directly. An absent point reads as 0 and an absent
 * flag as false.
 */
package com.hz.constantdelight.bean.response;

/**
 * The record made for a finished course. checkPoint says whether points were earned (point);
 * ifPromptPointUpperLimit says today's point limit is reached.
 */
public class ThemeSportSubmitResp {

    private String id;
    private int point;
    private boolean checkPoint;
    private boolean ifPromptPointUpperLimit;

    public String getId() {
        return id;
    }

    public int getPoint() {
        return point;
    }

    public boolean isCheckPoint() {
        return checkPoint;
    }

    public boolean isIfPromptPointUpperLimit() {
        return ifPromptPointUpperLimit;
    }
}
