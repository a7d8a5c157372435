package com.hz.constantdelight.bean.response

/**
 * @variable userId:用户id
 * @variable nickname:昵称
 * @variable photo:头像
 * @variable coverImgs:封面地址
 * @variable numOfFollowers:粉丝数量
 * @variable followStatus:关注状态
 */
data class RecommendData(
    val coverImgs: String?,
    var followStatus: Int?,
    val nickname: String?,
    val numOfFollowers: Long?,
    val photo: String?,
    val userId: Long?
)
