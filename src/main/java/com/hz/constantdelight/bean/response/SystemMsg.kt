/*
 * One system message record; all fields nullable, and only status is reassignable.
 */
package com.hz.constantdelight.bean.response

data class SystemMsg(
  val acceptUserId: Long?,
  val content: String?,
  val gmtCreate: String?,
  val id: Long?,
  val jumpUrl: String?,
  val jumpType: Int?,
  var status: Int?,
  val title: String?
)
