/*
 * Every field is nullable, and only status, likeNum and likeStatus are var, so only they can
 * change after construction.
 */
package com.hz.constantdelight.bean.response

data class LineData(val coverImg: String?, val id: Long?, val userId: Long?,var status: Int?,var likeNum: Int?,var likeStatus: Int?, val nickname: String?, val photo: String?, val title: String?)
