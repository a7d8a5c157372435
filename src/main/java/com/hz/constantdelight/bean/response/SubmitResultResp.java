/*
 * Result of a submission: ifPromptPointUpperLimit is private with accessors while the rest are
 * public, and finished is a string, not a boolean.
 */
package com.hz.constantdelight.bean.response;

public class SubmitResultResp {

    public String id;
    public String finished;
    private boolean ifPromptPointUpperLimit;
    public String point;
    public boolean checkPoint;

    public boolean isIfPromptPointUpperLimit() {
        return ifPromptPointUpperLimit;
    }

    public void setIfPromptPointUpperLimit(boolean ifPromptPointUpperLimit) {
        this.ifPromptPointUpperLimit = ifPromptPointUpperLimit;
    }
}
