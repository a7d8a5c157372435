/*
 * Holds one page of RecommendData entries with paging counts; every field may be null.
 */
package com.hz.constantdelight.bean.response

data class RecommendResp(
    val currentPage: Int?,
    val list: List<RecommendData>?,
    val pageSize: Int?,
    val totalCount: Long?,
    val totalPage: Int?
)
