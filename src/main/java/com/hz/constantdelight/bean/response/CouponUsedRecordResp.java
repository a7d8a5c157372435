/*
 * Paging comes from PageBaseResp; list has a setter so the whole page list can be replaced, and
 * each entry exposes setters only for its two title fields.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * One page of written-off coupons. Times read "yyyy-MM-dd HH:mm:ss". titleCount and titleDate are
 * not sent: the history screen sets them on the first record of each day.
 */
public class CouponUsedRecordResp extends PageBaseResp {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Replaces the reference wholesale; the old list is not copied or merged.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        private String couponName;
        private String iconUrl;
        private String mobile;
        private String receiveTime;
        private String writeOffTime;
        /**
         * Defaults to 0 and titleDate to null, which is how an entry without a header reads.
         */
        private int titleCount;
        private String titleDate;

        public String getCouponName() {
            return couponName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getWriteOffTime() {
            return writeOffTime;
        }

        public int getTitleCount() {
            return titleCount;
        }

        /**
         * Setting this on one entry changes nothing else; keeping counts consistent across a day's
         * records is the caller's job.
         */
        public void setTitleCount(int titleCount) {
            this.titleCount = titleCount;
        }

        public String getTitleDate() {
            return titleDate;
        }

        public void setTitleDate(String titleDate) {
            this.titleDate = titleDate;
        }
    }
}
