/*
 * Holds a profile with fan, follow and like counts; followStatus is the only var, so it can change
 * in place.
 */
package com.hz.constantdelight.bean.response

data class OtherUserInfo(
    val briefIntroduction: String?,
    val fansCount: Long?,
    var followStatus: Int?,
    val followsCount: Long?,
    val likeCount: Long?,
    val nickName: String?,
    val photo: String?
)
