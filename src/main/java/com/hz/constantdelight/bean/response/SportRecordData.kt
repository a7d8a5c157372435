package com.hz.constantdelight.bean.response

/**
 * @variable id:记录ID
 * @variable calorie:消耗热量
 * @variable result:成绩
 * @variable title:标题
 * @variable gmtCreate:创建时间
 * @variable trainingType:训练种类
 * @variable isDefined:是否为自定义数据
 * @variable unit:单位
 */
data class SportRecordData(
    val calorie: Float?,
    val gmtCreate: String?,
    val id: Long?,
    val result: Float?,
    val title: String?,
    val trainingType: Int?,
    val isDefined: Int?,
    val unit: String?
)
