package com.pridadex.trainai.utils;

/**
 * Called on HandControl's executor thread with a CHOSE_ constant other than CHOSE_EMPTY.
 */
public interface HandControlCallback {
    /**
     * 选择的回调
     * @param status 选择结果
     */
    void chose(int status);
}
