/*
 * Holds one static MsgBean with three int counters and a refresh flag; the field stays null until
 * some code assigns it.
 */
package com.hz.constantdelight.utils;

public class MsgCountUtil {

    public static class MsgBean {
        public int applyCount = 0;
        public int msgCount = 0;
        public int imCount = 0;
        public boolean needRefresh=false;
    }

    public static MsgBean msgBean;


}
