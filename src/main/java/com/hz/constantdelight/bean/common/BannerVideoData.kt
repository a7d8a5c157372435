/*
 * Carries one video entry; only play and prepared have defaults (false), so all other nullable
 * fields must be passed in.
 */
package com.hz.constantdelight.bean.common

data class BannerVideoData (
    var calorie: Float?,
    var id: Long?,
    var isTopping: Int?,
    var isToppingTime: String?,
    var levelValue: String?,
    var name: String?,
    var topicId: Long?,
    var videoUrl: String?,
    var showImg: String?,
    var play: Boolean = false,
    var prepared: Boolean = false,
)
