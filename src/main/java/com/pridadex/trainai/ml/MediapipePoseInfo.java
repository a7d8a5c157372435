/*
 * Pairs a MediaPipe pose landmarker result with a crop offset that defaults to zero.
 */
package com.pridadex.trainai.ml;

import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarkerResult;

public class MediapipePoseInfo {
    public PoseLandmarkerResult result;
    public long cropOffsetX = 0L;
}
