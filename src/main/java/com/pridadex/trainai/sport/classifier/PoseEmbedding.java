package com.pridadex.trainai.sport.classifier;

import com.google.mlkit.vision.common.PointF3D;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns 33 landmarks (BlazePose order) into limb and body vectors that do not depend on where the
 * person stands or how large they appear: the landmarks are moved so the hip centre is the
 * origin and scaled so the body size is 100.
 */
public class PoseEmbedding {
    // The body size is at least this many torso lengths, so a curled-up pose is not blown up.
    private static final float TORSO_MULTIPLIER = 2.5f;
    private static final float BODY_SIZE = 100f;

    private static final int LEFT_SHOULDER = 11, RIGHT_SHOULDER = 12, LEFT_ELBOW = 13, RIGHT_ELBOW = 14,
            LEFT_WRIST = 15, RIGHT_WRIST = 16, LEFT_HIP = 23, RIGHT_HIP = 24, LEFT_KNEE = 25,
            RIGHT_KNEE = 26, LEFT_ANKLE = 27, RIGHT_ANKLE = 28;

    // Pairs (from, to) whose difference vectors make the embedding.
    private static final int[][] PAIRS = {
            {LEFT_SHOULDER, LEFT_ELBOW}, {RIGHT_SHOULDER, RIGHT_ELBOW},
            {LEFT_ELBOW, LEFT_WRIST}, {RIGHT_ELBOW, RIGHT_WRIST},
            {LEFT_HIP, LEFT_KNEE}, {RIGHT_HIP, RIGHT_KNEE},
            {LEFT_KNEE, LEFT_ANKLE}, {RIGHT_KNEE, RIGHT_ANKLE},
            {LEFT_SHOULDER, LEFT_WRIST}, {RIGHT_SHOULDER, RIGHT_WRIST},
            {LEFT_HIP, LEFT_ANKLE}, {RIGHT_HIP, RIGHT_ANKLE},
            {LEFT_HIP, LEFT_WRIST}, {RIGHT_HIP, RIGHT_WRIST},
            {LEFT_SHOULDER, LEFT_ANKLE}, {RIGHT_SHOULDER, RIGHT_ANKLE},
            {LEFT_HIP, LEFT_ELBOW}, {RIGHT_HIP, RIGHT_ELBOW},
            {LEFT_SHOULDER, LEFT_KNEE}, {RIGHT_SHOULDER, RIGHT_KNEE},
            {LEFT_ELBOW, RIGHT_ELBOW}, {LEFT_KNEE, RIGHT_KNEE},
            {LEFT_WRIST, RIGHT_WRIST}, {LEFT_ANKLE, RIGHT_ANKLE}};

    private PoseEmbedding() {
    }

    /**
     * The first vector runs from the hip centre to the shoulder centre, then one per pair.
     */
    public static List<PointF3D> getPoseEmbedding(List<PointF3D> landmarks) {
        List<PointF3D> normalized = normalize(landmarks);
        List<PointF3D> embedding = new ArrayList<>();
        embedding.add(Utils.subtract(Utils.average(normalized.get(LEFT_SHOULDER), normalized.get(RIGHT_SHOULDER)),
                Utils.average(normalized.get(LEFT_HIP), normalized.get(RIGHT_HIP))));
        for (int[] pair : PAIRS) {
            embedding.add(Utils.subtract(normalized.get(pair[1]), normalized.get(pair[0])));
        }
        return embedding;
    }

    private static List<PointF3D> normalize(List<PointF3D> landmarks) {
        PointF3D hipCenter = Utils.average(landmarks.get(LEFT_HIP), landmarks.get(RIGHT_HIP));
        PointF3D shoulderCenter = Utils.average(landmarks.get(LEFT_SHOULDER), landmarks.get(RIGHT_SHOULDER));
        float size = Utils.l2Norm2D(Utils.subtract(shoulderCenter, hipCenter)) * TORSO_MULTIPLIER;
        for (PointF3D landmark : landmarks) {
            size = Math.max(size, Utils.l2Norm2D(Utils.subtract(landmark, hipCenter)));
        }
        List<PointF3D> normalized = new ArrayList<>();
        for (PointF3D landmark : landmarks) {
            normalized.add(Utils.multiply(Utils.subtract(landmark, hipCenter), BODY_SIZE / size));
        }
        return normalized;
    }
}
