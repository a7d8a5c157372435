package com.hz.constantdelight.bean.common

/**
 * 活动数据
 */
data class ActivityData(
    /**
     * 背景图片地址
     */
    var backgroundUrl: String?,

    /**
     * 活动的封面
     */
    var coverImg: String?,

    /**
     * 点击跳转地址
     */
    var jumpUrl: String?,

    /**
     * 活动奖励
     */
    var reward: ArrayList<Reward>?,

    /**
     * 状态
     */
    var status: Int?,

    /**
     * 类型
     */
    var type: Int?,
)
