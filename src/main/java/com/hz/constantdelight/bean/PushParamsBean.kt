/*
 * Bundles three nullable text ids into one mutable value with data-class equality.
 */
package com.hz.constantdelight.bean

data class PushParamsBean(
    var businessId: String?,
    var courseId: String?,
    var topicId: String?
)
