/*
 * Data class of seven nullable, reassignable fields; equals, hashCode and copy cover all seven.
 */
package com.hz.constantdelight.bean.common

data class HotActivityData(
    var articleId: Long?,
    var id: Long?,
    var image: String?,
    var name: String?,
    var outerChainUrl: String?,
    var subTitle: String?,
    var type: Int?
)
