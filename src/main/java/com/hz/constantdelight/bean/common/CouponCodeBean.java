/*
 * A one-field public holder with no logic; couponNo stays null until assigned.
 */
package com.hz.constantdelight.bean.common;

/**
 * The payload of a coupon QR code: the coupon number alone, written and read as JSON.
 */
public class CouponCodeBean {
    public String couponNo;
}
