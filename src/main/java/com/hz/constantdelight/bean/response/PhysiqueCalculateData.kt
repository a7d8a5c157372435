/*
 * Holds body measurement results, all as strings; every field is nullable except waistLine, which
 * must be non-null on construction.
 */
package com.hz.constantdelight.bean.response

data class PhysiqueCalculateData(
    val basicMetabolism: String?,
    val bmi: String?,
    val bmiEvaluate: String?,
    val bodyFatRate: String?,
    val chestLine: String?,
    val fatBurningHeartRate: String?,
    val hipLine: String?,
    val waistLine: String
)
