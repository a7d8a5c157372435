/*
 * A paged response: paging fields come from PageBaseResp and this class adds the coupon entries,
 * all readable through getters only.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * One page of the user's coupons. Times read "yyyy-MM-dd HH:mm:ss".
 */
public class CouponInfoResp extends PageBaseResp {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String couponNo;
        private String couponName;
        private String details;
        private String endTime;
        /**
         * Kept as a plain string; no parsing happens here, so callers convert it with the stated
         * pattern before comparing times.
         */
        private String writeOffTime;

        public String getCouponNo() {
            return couponNo;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getDetails() {
            return details;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getWriteOffTime() {
            return writeOffTime;
        }
    }
}
