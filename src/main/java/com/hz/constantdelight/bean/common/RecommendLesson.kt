/*
 * Data class of seven nullable mutable fields; equality and copy include every field, the image
 * among them.
 */
package com.hz.constantdelight.bean.common

data class RecommendLesson(
    var associatedSymptoms: String?,
    var courseId: Int?,
    var dailyFrequency: Int?,
    var name: String?,
    var showImg: String?,
    var topicId: Int?,
    var trainingCycle: Int?
)
