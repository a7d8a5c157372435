/*
 * Holds up to eight posture findings, one nullable property per condition, each with its own type.
 */
package com.hz.constantdelight.bean.common

/**
 * All properties start null, so callers must null-check each finding before using it.
 */
class VideoPostureConclusionJson {
    // 臀部不对称
    var posture_hip_uneven: PostureHipUneven? = null
  
    // 肩部不对称
    var posture_shoulder_uneven: PostureShoulderUneven? = null
  
    // 头前偏
    var posture_head_forward: PostureHeadForward? = null
  
    // 头歪斜
    var posture_head_tilt: PostureHeadTilt? = null
  
    // 骨盆前倾
    var posture_hip_forward: PostureHipForward? = null
  
    // 脊柱侧弯
    var posture_scoliosis: PostureScoliosis? = null
  
    // 膝内翻
    var posture_knee_bend_x: PostureKneeBendX? = null
  
    // 膝外翻
    var posture_knee_bend_o: PostureKneeBendO? = null
}
