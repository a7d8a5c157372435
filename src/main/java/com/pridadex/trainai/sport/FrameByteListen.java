/*
 * Callback receiving a frame's bytes, image format, rotation degrees and detection info.
 */
package com.pridadex.trainai.sport;

import com.pridadex.trainai.ml.DetectedInfo;

public interface FrameByteListen {
    void frame(byte[] data,int imageFormat,int rotateDegree, DetectedInfo poseInfo);
}
