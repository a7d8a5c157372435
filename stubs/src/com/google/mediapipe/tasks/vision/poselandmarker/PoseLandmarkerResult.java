package com.google.mediapipe.tasks.vision.poselandmarker;

import com.google.mediapipe.tasks.components.containers.NormalizedLandmark;

import java.util.List;

/**
 * Stand-in for MediaPipe's pose landmarker result: the landmarks of each detected pose and the
 * timestamp of the frame they belong to.
 */
public class PoseLandmarkerResult {
    /**
     * Only normalized landmarks here; MediaPipe's result also carries world landmarks.
     */
    private final List<List<NormalizedLandmark>> landmarks;
    private final long timestampMs;

    PoseLandmarkerResult(List<List<NormalizedLandmark>> landmarks, long timestampMs) {
        this.landmarks = landmarks;
        this.timestampMs = timestampMs;
    }

    public List<List<NormalizedLandmark>> landmarks() {
        return landmarks;
    }

    public long timestampMs() {
        return timestampMs;
    }
}
