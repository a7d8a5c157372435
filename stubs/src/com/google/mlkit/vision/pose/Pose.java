package com.google.mlkit.vision.pose;

import java.util.List;

/**
 * Stand-in for ML Kit's detected pose (the pose detection library is native and not served): the
 * landmarks of one person, looked up by landmark type.
 */
public class Pose {
    private final List<PoseLandmark> landmarks;

    public Pose(List<PoseLandmark> landmarks) {
        this.landmarks = landmarks;
    }

    /**
     * Returns null when the pose has no landmark of that type.
     */
    public PoseLandmark getPoseLandmark(int landmarkType) {
        for (PoseLandmark landmark : landmarks) {
            if (landmark.getLandmarkType() == landmarkType) {
                return landmark;
            }
        }
        return null;
    }
}
