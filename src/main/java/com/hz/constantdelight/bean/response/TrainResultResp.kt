/*
 * Holds one training-result response; every field is nullable and reassignable, so readers must
 * null-check each one.
 */
package com.hz.constantdelight.bean.response

data class TrainResultResp(
    var comment: String?,
    var courses: MutableList<CourseResult>?,
    var projectName: String?,
    var reportId: Long?,
    var shareDescribe: String?,
    var topicId: Long?,
    var type: Int?
)
