package com.hz.constantdelight.bean.response

/**
 * The report of a finished course from trainingrecords/info.
 */
data class ThemeSportReportResp(
    val topicId: Int?,
    val courseName: String?,
    val calorie: String?,
    val trainingTimeStr: String?
)
