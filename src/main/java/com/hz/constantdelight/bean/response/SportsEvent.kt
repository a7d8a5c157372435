/*
 * Holds a cover image, name and video URL, all mutable and nullable.
 */
package com.hz.constantdelight.bean.response

data class SportsEvent(
    var coverImg: String?,
    var name: String?,
    var videoUrl: String?
)
