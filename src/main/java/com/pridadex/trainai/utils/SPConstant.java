/*
 * String key constants gathered in one class, so every user of a key refers to the same fixed
 * text.
 */
package com.pridadex.trainai.utils;

public class SPConstant {
    //引体向上数字信息
    public static final String SP_CHINNING_BAR = "sp_chinning_bar";
    public static final String SP_OBLIQUEPULL_BAR = "obliquePullBar";
    public static final String SP_LONGJUMP = "longJump";
    public static final String SP_LONGJUMP_DIGITALINFO1 = "longJump_digitalInfo1";
    public static final String SP_LONGJUMP_DIGITALINFO2 = "longJump_digitalInfo2";
}
