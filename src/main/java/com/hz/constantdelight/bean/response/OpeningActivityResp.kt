package com.hz.constantdelight.bean.response

/**
 * One opening gift. type 1 is points (integralNum); any other type is a coupon.
 */
data class OpeningActivityResp(
    val type: Int?,
    val integralNum: String?,
    val couponNum: String?,
    val couponName: String?,
    val validUntilTime: String?
)
