/*
 * Holds one home alert record: image, jump link, priority, status flags and optional aspect ratio.
 */
package com.hz.constantdelight.bean.response

/**
 * Only id and priority are non-null; every other field may be null.
 */
data class HomeAlertInfo(
    var gmtCreate: String?,
    var gmtModified: String?,
    var id: Long,
    var imgUrl: String?,
    var isValid: Int?,
    var jumpUrl: String?,
    var name: String?,
    var priority: Long,
    var status: Int?,
    var type: Int?,
    var aspectRatio: Float?
)
