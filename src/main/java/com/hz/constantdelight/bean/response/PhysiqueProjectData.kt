package com.hz.constantdelight.bean.response

/**
 * @variable projectId:项目ID(String)
 * @variable name:项目名称(String)
 * @variable coverImage:封面图标(String)
 * @variable trainingCycle:训练周期(Int)
 * @variable buttonStatus:按钮状态(Int)
 * @variable courseNames:课程名称(String)
 * @variable expectStatus:期望等级
 * */
data class PhysiqueProjectData(
    val buttonStatus: Int?,
    val expectStatus: Int?,
    val courseNames: String?,
    val coverImage: String?,
    val name: String?,
    val projectId: String?,
    val trainingCycle: Int?
)
