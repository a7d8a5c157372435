/*
 * Carries one assessment report: its conclusions, dietary advice, level, name and project id.
 */
package com.hz.constantdelight.bean.response

data class AssessmentReportResp(

    var completeConclusion: List<CompleteConclusion>?,

    var dietaryAdvice: String?,

    var level: Int?,

    var name: String?,

    var projectId: Long?
)
