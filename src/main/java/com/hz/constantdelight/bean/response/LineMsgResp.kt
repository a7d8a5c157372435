/*
 * Wraps one page of LineMsg entries with paging counters, all nullable.
 */
package com.hz.constantdelight.bean.response

data class LineMsgResp(
    val currentPage: Int?,
    val list: List<LineMsg>?,
    val pageSize: Int?,
    val totalCount: Long?,
    val totalPage: Int?
)
