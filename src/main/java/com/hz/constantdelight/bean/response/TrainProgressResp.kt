/*
 * Training progress for one project, with its courses, identifiers and effective-training day
 * counts and dates.
 */
package com.hz.constantdelight.bean.response

/**
 * Every property is a nullable var.
 */
data class TrainProgressResp(
  var againVideoDetectionStatus: Int?,
  var courses: List<Course>?,
  var effectiveTrainingDays: Int?,
  var effectiveTrainingStartTime: String?,
  var expectTrainEndDate: String?,
  var ifOngoingProject: Int?,
  var projectName: String?,
  var projectId: String?,
  var reportId: Long?,
  var scheduleId: Long?,
  var surplusEffectiveTrainingDays: Int?,
  var targetEffectiveTrainingDays: Int?
)
