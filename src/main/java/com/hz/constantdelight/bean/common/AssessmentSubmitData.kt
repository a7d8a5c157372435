/*
 * Mutable holder for one assessment submission; testAgain starts at 0 and every other field starts
 * at null until set.
 */
package com.hz.constantdelight.bean.common

class AssessmentSubmitData {

    /**
     * 	复测标志
     */
    var testAgain: Int? = 0

    var bodyData: BodyData? = null

    /**
     * 体态照
     */
    var corporealSidePhotos: String? = null
    var projectId: String? = null

    /**
     * 视频体态结论
     */
    var videoPostureConclusionJson: VideoPostureConclusionJson? = null
}
