/*
 * Rate-limits clicks through one static timestamp: true if the last accepted call was under 500 ms
 * ago; rejected calls leave the timestamp unchanged.
 */
package com.hz.baserequest.utils;

/**
 * 扩展:防抖动工具
 */
public class DebounceCheckUtil {
    private static long lastClickTime;
    private static final int CLICK_DELAY_TIME = 500;//点击的间隔时间

    private DebounceCheckUtil() {

    }
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        boolean flag;
        if(Math.abs(time-lastClickTime) >= CLICK_DELAY_TIME) {
            flag = false;
            lastClickTime = time;
        }else {
            flag = true;
        }
        return flag;
    }
}
