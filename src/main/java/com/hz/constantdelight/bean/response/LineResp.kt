/*
 * Same paging shape as LineMsgResp, but its list holds LineData entries.
 */
package com.hz.constantdelight.bean.response

data class LineResp(
    val currentPage: Int?,
    val list: List<LineData>?,
    val pageSize: Int?,
    val totalCount: Long?,
    val totalPage: Int?
)
