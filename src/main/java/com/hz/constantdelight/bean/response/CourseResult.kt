package com.hz.constantdelight.bean.response

/**
 * @description :课程数据
 */
data class CourseResult(
    var courseId: Long?,
    var courseName: String?,
    var effectiveTrainingEndTime: String?,
    var effectiveTrainingStartTime: String?,
    var result: String?,
    var showImg: String?
)
