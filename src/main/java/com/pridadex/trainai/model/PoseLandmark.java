/*
 * Holds a landmark type, the detected PointF3D and an in-frame likelihood. The constructor copies
 * x and y into a separate PointF; position3D and the likelihood stay fixed after construction.
 */
package com.pridadex.trainai.model;

import android.graphics.PointF;

import com.pridadex.trainai.knn.PointF3D;

/**
 * One landmark of a pose in image pixels. getPosition returns the same PointF on every call, so
 * callers can move the landmark in place (rotation, mirroring); getPosition3D keeps the position
 * as detected, with its depth.
 */
public class PoseLandmark {
    private final int landmarkType;
    private final PointF3D position3D;
    private final PointF position;
    private final float inFrameLikelihood;

    public PoseLandmark(int landmarkType, PointF3D position3D, float inFrameLikelihood) {
        this.landmarkType = landmarkType;
        this.position3D = position3D;
        // A new PointF, so moving position never changes position3D.
        this.position = new PointF(position3D.getX(), position3D.getY());
        this.inFrameLikelihood = inFrameLikelihood;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    public PointF getPosition() {
        return position;
    }

    public PointF3D getPosition3D() {
        return position3D;
    }

    public float getInFrameLikelihood() {
        return inFrameLikelihood;
    }

    /**
     * A copy at the current position, so later moves of this landmark leave the copy in place.
     */
    public PoseLandmark deepCopy() {
        // Takes x and y from the moved position and z from the original: a landmark moved to (10,
        // 20) with depth -3 copies as (10, 20, -3).
        return new PoseLandmark(landmarkType, PointF3D.from(position.x, position.y, position3D.getZ()), inFrameLikelihood);
    }
}
