package com.hz.constantdelight.bean.response

/**@param totalPage 总页数
* */
data class SportRecordResp(
    val currentPage: Int?,
    val list: List<SportRecordData>?,
    val pageSize: Int?,
    val totalCount: Long?,
    val totalPage: Int
)
