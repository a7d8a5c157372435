package com.hz.constantdelight.bean.response

/**
 * @description : 初级选拔人才 内容
 */
data class JuniorExamDetailResp(
    var introduce: String?,
    var registerImgUrl: String?,
    var registerIsJump: Int?,
    var registerJumpUrl: String?,
    var sportsEvents: ArrayList<SportsEvent>?,
    var title: String?,
    var topImgUrl: String?,
    var topIsJump: Int?,
    var topJumpUrl: String?
)
