/*
 * Carries body measurements for an assessment, nested as AssessmentSubmitData.bodyData. Every
 * field is a nullable String starting at null, so numeric readings such as weight or blood
 * pressure arrive as text and must be parsed before any arithmetic.
 */
package com.hz.constantdelight.bean.common

/**
 * No units, formats or ranges are enforced here, so a missing reading stays null rather than
 * becoming zero.
 */
class BodyData {

    /**
     * 	年龄
     */
    var age: String? = null

    /**
     * 	基础代谢
     */
    var basicMetabolism: String? = null

    /**
     * 	BMI
     */
    var bmi: String? = null

    /**
     * 	BMI等级落点
     */
    var bmiEvaluate: String? = null

    /**
     * 	体脂率
     */
    var bodyFatRate: String? = null

    /**
     * 	身体水分
     */
    var bodyMoisture: String? = null

    /**
     * 	胸围
     */
    var chestLine: String? = null

    /**
     * 	舒张压
     */
    var diastolicPressure: String? = null

    /**
     * 	脂肪燃烧有效心率
     */
    var fatBurningHeartRate: String? = null

    /**
     * 	性别
     */
    var gender: String? = null

    /**
     * 	身高
     */
    var height: String? = null

    /**
     * 	臀围
     */
    var hipLine: String? = null

    /**
     * 	肌肉量
     */
    var muscleMass: String? = null

    /**
     * 	静息心率
     */
    var quietnessRate: String? = null

    /**
     * 	收缩压
     */
    var systolicPressure: String? = null

    /**
     * 腰围
     */
    var waistLine: String? = null

    /**
     * 	体重
     */
    var weight: String? = null
}
