package com.google.mlkit.vision.pose;

import android.graphics.PointF;

import com.google.mlkit.vision.common.PointF3D;

/**
 * Stand-in for ML Kit's pose landmark (the pose detection library is native and not served). The
 * type constants follow the 33-point BlazePose order the app's own PoseNew uses.
 */
public class PoseLandmark {
    /**
     * Only a subset of ML Kit's landmark type constants is defined here (no nose, eyes, ears, left
     * mouth or foot indexes); the values present match ML Kit's numbering.
     */
    public static final int RIGHT_MOUTH = 10;
    public static final int LEFT_SHOULDER = 11;
    public static final int RIGHT_SHOULDER = 12;
    public static final int LEFT_ELBOW = 13;
    public static final int RIGHT_ELBOW = 14;
    public static final int LEFT_WRIST = 15;
    public static final int RIGHT_WRIST = 16;
    public static final int LEFT_HIP = 23;
    public static final int RIGHT_HIP = 24;
    public static final int LEFT_KNEE = 25;
    public static final int RIGHT_KNEE = 26;
    public static final int LEFT_ANKLE = 27;
    public static final int RIGHT_ANKLE = 28;
    public static final int LEFT_HEEL = 29;
    public static final int RIGHT_HEEL = 30;

    private final int landmarkType;
    private final PointF3D position3D;
    private final float inFrameLikelihood;

    public PoseLandmark(int landmarkType, PointF3D position3D, float inFrameLikelihood) {
        this.landmarkType = landmarkType;
        this.position3D = position3D;
        this.inFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    public PointF getPosition() {
        return new PointF(position3D.getX(), position3D.getY());
    }

    public PointF3D getPosition3D() {
        return position3D;
    }

    public float getInFrameLikelihood() {
        return inFrameLikelihood;
    }
}
