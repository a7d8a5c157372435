/*
 * Carries one message record from a response; every field is nullable, and only status is a var,
 * so it can change after construction.
 */
package com.hz.constantdelight.bean.response

data class LineMsg(
    val content: String?,
    val dynamicId: Long?,
    val gmtCreate: String?,
    val id: Long?,
    val launchUserId: Long?,
    val photo: String?,
    var status: Int?,
    val dynamicStatus: Int?,
    val title: String?,
    val coverImg: String?,
)
