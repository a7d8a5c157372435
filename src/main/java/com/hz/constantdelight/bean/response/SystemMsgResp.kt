/*
 * One page of SystemMsg entries plus paging counts, all nullable.
 */
package com.hz.constantdelight.bean.response

data class SystemMsgResp(
  val currentPage: Int?,
  val list: List<SystemMsg>?,
  val pageSize: Int?,
  val totalCount: Long?,
  val totalPage: Int?
)
