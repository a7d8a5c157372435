package com.hz.constantdelight.bean.response

/**
 * @description : 关注状态
 */
data class FollowStatusResp(
    var followStatus: Int
)
