/*
 * Subclass whose only change is that deepCopy returns a PoseLandmarkNew.
 */
package com.pridadex.trainai.model;

import com.pridadex.trainai.knn.PointF3D;

/**
 * The landmark type PoseNew holds: one of the 33 BlazePose points, with its index as the
 * landmark type.
 */
public class PoseLandmarkNew extends PoseLandmark {

    public PoseLandmarkNew(int landmarkType, PointF3D position3D, float inFrameLikelihood) {
        super(landmarkType, position3D, inFrameLikelihood);
    }

    @Override
    public PoseLandmarkNew deepCopy() {
        // Follows the same copy rule as the parent, current x and y with the original z, but keeps
        // the subclass type.
        return new PoseLandmarkNew(getLandmarkType(),
                PointF3D.from(getPosition().x, getPosition().y, getPosition3D().getZ()), getInFrameLikelihood());
    }
}
