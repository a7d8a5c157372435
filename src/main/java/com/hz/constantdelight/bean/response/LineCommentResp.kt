/*
 * Holds a nullable Comment list next to nullable page, size and count integers, all reassignable.
 */
package com.hz.constantdelight.bean.response

data class LineCommentResp(var currentPage: Int?, var list: List<Comment>?, var pageSize: Int?, var totalCount: Int?, var totalPage: Int?)
