package com.google.mediapipe.tasks.components.containers;

import java.util.Optional;

/**
 * Stand-in for MediaPipe's normalized landmark: x and y are fractions of the image width and
 * height, z is depth on the scale of x.
 */
public class NormalizedLandmark {
    private final float x;
    private final float y;
    private final float z;
    private final Optional<Float> visibility;

    private NormalizedLandmark(float x, float y, float z, Optional<Float> visibility) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.visibility = visibility;
    }

    public static NormalizedLandmark create(float x, float y, float z, Optional<Float> visibility) {
        return new NormalizedLandmark(x, y, z, visibility);
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public float z() {
        return z;
    }

    public Optional<Float> visibility() {
        return visibility;
    }
}
