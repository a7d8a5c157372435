/*
 * Wraps a nullable list of GameBean with page number, page size, total count and page total.
 */
package com.hz.constantdelight.bean.common

data class GameResp(
    var currentPage: Int,
    var list: List<GameBean>?,
    var pageSize: Int,
    var totalCount: Int,
    var totalPage: Int
)
