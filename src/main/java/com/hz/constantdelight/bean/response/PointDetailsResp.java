/*
 * Holds point records in a list that starts null; every field is private and getter-only, so the
 * records are read as received.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * The user's point records.
 */
public class PointDetailsResp {

    private List<PointListBean> pointList;

    public List<PointListBean> getPointList() {
        return pointList;
    }

    /**
     * type 2 is a gain; any other type is a deduction. pointDetailed is unsigned.
     */
    public static class PointListBean {
        private String action;
        private String gmtCreate;
        private int type;
        /**
         * Always read together with type for the sign: type 2 and 30 means +30, while any other
         * type with 30 means -30.
         */
        private int pointDetailed;
        private int surplusPoint;

        public String getAction() {
            return action;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public int getType() {
            return type;
        }

        public int getPointDetailed() {
            return pointDetailed;
        }

        public int getSurplusPoint() {
            return surplusPoint;
        }
    }
}
