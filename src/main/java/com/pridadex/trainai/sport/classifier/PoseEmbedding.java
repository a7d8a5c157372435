/*
 * getPoseEmbedding picks the index table by landmark count and normalizes every landmark against
 * the hip centre and a body size. It then returns 25 difference vectors: the torso vector followed
 * by one per PAIRS entry. Both landmark layouts share normalize and the joint slots, so the output
 * length and the meaning of each vector never depend on which model produced the input.
 */
package com.pridadex.trainai.sport.classifier;

import com.google.mlkit.vision.common.PointF3D;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the landmarks of one pose into limb and body vectors that do not depend on where the
 * person stands or how large they appear: the landmarks are moved so the hip centre is the
 * origin and scaled so the body size is 100. Takes 33 landmarks (BlazePose order) or 17 key
 * points (MoveNet order); both give vectors of the same joints, so a MoveNet pose can be matched
 * against BlazePose samples.
 */
public class PoseEmbedding {
    // The body size is at least this many torso lengths, so a curled-up pose is not blown up.
    private static final float TORSO_MULTIPLIER = 2.5f;
    private static final float BODY_SIZE = 100f;

    // Joints, as places in the index tables below.
    private static final int LEFT_SHOULDER = 0, RIGHT_SHOULDER = 1, LEFT_ELBOW = 2, RIGHT_ELBOW = 3,
            LEFT_WRIST = 4, RIGHT_WRIST = 5, LEFT_HIP = 6, RIGHT_HIP = 7, LEFT_KNEE = 8,
            RIGHT_KNEE = 9, LEFT_ANKLE = 10, RIGHT_ANKLE = 11;
    // Index of each joint among 33 BlazePose landmarks and among 17 MoveNet key points.
    private static final int[] BLAZE_POSE = {11, 12, 13, 14, 15, 16, 23, 24, 25, 26, 27, 28};
    private static final int[] MOVE_NET = {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    /**
     * Only a count of exactly 17 selects MoveNet; any other list is read as BlazePose and needs at
     * least 29 landmarks, since the highest index used is 28.
     */
    private static final int MOVE_NET_POINTS = 17;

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
        int[] at = landmarks.size() == MOVE_NET_POINTS ? MOVE_NET : BLAZE_POSE;
        List<PointF3D> normalized = normalize(landmarks, at);
        List<PointF3D> embedding = new ArrayList<>();
        embedding.add(Utils.subtract(Utils.average(normalized.get(at[LEFT_SHOULDER]), normalized.get(at[RIGHT_SHOULDER])),
                Utils.average(normalized.get(at[LEFT_HIP]), normalized.get(at[RIGHT_HIP]))));
        for (int[] pair : PAIRS) {
            // Each vector is the second joint minus the first, so it points from the first joint
            // to the second.
            embedding.add(Utils.subtract(normalized.get(at[pair[1]]), normalized.get(at[pair[0]])));
        }
        return embedding;
    }

    private static List<PointF3D> normalize(List<PointF3D> landmarks, int[] at) {
        PointF3D hipCenter = Utils.average(landmarks.get(at[LEFT_HIP]), landmarks.get(at[RIGHT_HIP]));
        PointF3D shoulderCenter = Utils.average(landmarks.get(at[LEFT_SHOULDER]), landmarks.get(at[RIGHT_SHOULDER]));
        // Body size starts at 2.5 torso lengths and grows to the farthest landmark from the hip
        // centre: a torso of 40 gives 100, and a wrist 120 away raises it to 120, so every point
        // is scaled by 100 / 120.
        float size = Utils.l2Norm2D(Utils.subtract(shoulderCenter, hipCenter)) * TORSO_MULTIPLIER;
        // This loop measures every landmark given, including those outside the 12 joints, and only
        // in x and y.
        for (PointF3D landmark : landmarks) {
            size = Math.max(size, Utils.l2Norm2D(Utils.subtract(landmark, hipCenter)));
        }
        List<PointF3D> normalized = new ArrayList<>();
        for (PointF3D landmark : landmarks) {
            // z is scaled by the same factor, although it played no part in the size.
            normalized.add(Utils.multiply(Utils.subtract(landmark, hipCenter), BODY_SIZE / size));
        }
        return normalized;
    }
}
