/*
 * Holds nullable per-user fields: id, nickname, photo, maxResult and an isThisUserResult flag.
 */
package com.hz.constantdelight.bean.common

data class GameRankDetail(
    var isThisUserResult: Boolean?,
    var maxResult: Int?,
    var nickname: String?,
    var photo: String?,
    var userId: Int?
)
