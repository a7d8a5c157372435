package com.hz.constantdelight.bean.common

/**
 * The server's prepay answer for a WeChat payment; the names are the keys WeChat Pay uses.
 */
data class PayModel(
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?
)
