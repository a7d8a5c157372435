/*
 * Pairs a conclusion's colour string with its text, and both may be null.
 */
package com.hz.constantdelight.bean.response

data class CompleteConclusion(
    /**
     * 结论颜色
     */
    var colour: String?,
    /**
     * 结论详情
     */
    var text: String?
)
