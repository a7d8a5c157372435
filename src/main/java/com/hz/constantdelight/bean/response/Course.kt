/*
 * Describes one course entry with its ids, its name and an Int completion flag, and every field
 * may be null.
 */
package com.hz.constantdelight.bean.response

data class Course(
    /**
     * 课程id
     */
    var courseId: Long?,
    /**
     * 课程名称
     */
    var courseName: String?,
    /**
     * 是否已完成
     */
    var isFinished: Int?,

    var topicId: Int?
)
