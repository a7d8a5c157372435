/*
 * Holds one person's face-check record of contact, school, class and photo fields; every field is
 * nullable and mutable.
 */
package com.pridadex.trainai.info

data class FaceCheckInfo(
    var avatarUrl: String?,
    var className: String?,
    var gameWaitingTime: String?,
    var mobile: String?,
    var photo: String?,
    var realName: String?,
    var schoolClassConfigId: Int?,
    var schoolConfigId: Int?,
    var schoolName: String?,
    var schoolClassName: String?,
    var userId: String?,
    var gender: Int?
)
