/*
 * Data class of coupon id, coupon count, integral count and type, all nullable.
 */
package com.hz.constantdelight.bean.common

data class Reward(
    var couponId: Long?,
    var couponNum: Int?,
    var integralNum: Int?,
    var type: Int?
)
