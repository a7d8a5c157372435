/*
 * Every field is nullable, and only followStatus and likeStatus are var, so changing any other
 * field needs copy().
 */
package com.hz.constantdelight.bean.response

data class LineDetailResp(var followStatus: Int?, val imgs: String?, val isVip: Int?, val likeNum: Long?,val commentNum:Long?,var likeStatus:Int?,val likeUserPhotos: ArrayList<LikeDetail>?, val nickname: String?, val photo: String?, val title: String?, val content: String?,val gmtCreate: String?, val userId: Long?)
