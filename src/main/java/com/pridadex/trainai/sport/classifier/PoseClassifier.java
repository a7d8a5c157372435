/*
 * Classifies a pose by nearest neighbours among labelled samples. The pose's landmarks and a
 * mirrored copy are turned into embeddings by PoseEmbedding and compared with each sample's
 * embedding, taking the smaller of the two distances so left-right swapped poses still match. A
 * first pass keeps the maxDistanceTopK samples with the smallest worst-point distance. A second
 * pass keeps the meanDistanceTopK of those with the smallest mean distance, and each survivor adds
 * one vote to its class in the result.
 */
package com.pridadex.trainai.sport.classifier;

import android.util.Pair;

import com.google.mlkit.vision.common.PointF3D;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * 用于姿势识别（即判断动作/姿势类别）的分类器。
 */
public class PoseClassifier {
    private static final String TAG = "PoseClassifier";

    // 计算距离时各轴的权重，Z 轴不参与计算。
    private static final PointF3D AXES_WEIGHTS = PointF3D.from(1, 1, 0);

    /**
     * Default sizes of the two passes; the mean pass can keep at most the second number of
     * samples.
     */
    private static final int MAX_DISTANCE_TOP_K = 10;
    private static final int MEAN_DISTANCE_TOP_K = 6;

    private final int maxDistanceTopK;
    private final int meanDistanceTopK;
    private final PointF3D axesWeights;

    /**
     * Each sample's embedding must hold at least as many points as the embedding of a classified
     * pose, since both are indexed together.
     */
    private final List<PoseSample> poseSamples;

    /**
     * @param poseSamples 一个已初始化的包含人物姿势样本的列表。
     */
    public PoseClassifier(List<PoseSample> poseSamples) {
        this(poseSamples, MAX_DISTANCE_TOP_K, MEAN_DISTANCE_TOP_K, AXES_WEIGHTS);
    }

    /**
     * @param poseSamples      An initialized list of pose samples.
     * @param maxDistanceTopK  See {@link PoseClassifier#MAX_DISTANCE_TOP_K}.
     * @param meanDistanceTopK See {@link PoseClassifier#MEAN_DISTANCE_TOP_K}.
     * @param axesWeights      See {@link PoseClassifier#AXES_WEIGHTS}.
     */
    public PoseClassifier(
            List<PoseSample> poseSamples,
            int maxDistanceTopK,
            int meanDistanceTopK,
            PointF3D axesWeights) {
        this.poseSamples = poseSamples;
        this.maxDistanceTopK = maxDistanceTopK;
        this.meanDistanceTopK = meanDistanceTopK;
        this.axesWeights = axesWeights;
    }

    /**
     * Takes x and y from each landmark's 2D position and z from its 3D position, in the order
     * getAllPoseLandmarks returns them.
     */
    private static List<PointF3D> extractPoseLandmarks(PoseNew pose) {
        List<PointF3D> landmarks = new ArrayList<>();
        for (PoseLandmarkNew poseLandmark : pose.getAllPoseLandmarks()) {
            landmarks.add(PointF3D.from(poseLandmark.getPosition().x, poseLandmark.getPosition().y, poseLandmark.getPosition3D().getZ()));
        }
        return landmarks;
    }

    /**
     * 返回可信度的取值范围
     */
    public int confidenceRange() {
        // Upper bound on votes: at most the smaller of the two sizes survive both passes, 6 with
        // the defaults, so no class can exceed it.
        return Math.min(maxDistanceTopK, meanDistanceTopK);
    }

    /**
     * Given landmarks of a person, returns a classification result.
     */
    public ClassificationResult classify(PoseNew pose) {
        return classify(extractPoseLandmarks(pose));
    }

    /**
     * Given landmarks of a person, returns a classification result.
     * 判断姿势，返回动作类型和可信度
     */
    public ClassificationResult classify(List<PointF3D> landmarks) {
        ClassificationResult result = new ClassificationResult();
        // An empty landmark list yields a result with no votes.
        if (landmarks.isEmpty()) {
            return result;
        }

        // Get landmarks for the current frame.
        List<PointF3D> frameLandmarks = landmarks;

        // Create a flipped landmarks as well to avoid flipped pairs, e.g.: left_bicep vs
        // right_bicep.
        // 创建一个翻转的地标，以避免翻转对，例如：left_bicep vs right_bicep。
        List<PointF3D> flippedFrameLandmarks = new ArrayList<>(frameLandmarks);
        // x is negated in the copy to mirror the pose.
        Utils.multiplyAll(flippedFrameLandmarks, PointF3D.from(-1, 1, 1));

        //样本映射
        List<PointF3D> embedding = PoseEmbedding.getPoseEmbedding(frameLandmarks);
        List<PointF3D> flippedEmbedding = PoseEmbedding.getPoseEmbedding(flippedFrameLandmarks);

        // 选择与当前帧最相关的K个姿势样本（样本前k个最相关的姿势）
        // (i.e. minimum distance between this and sample pose is maximum). 根据k值选择与这帧姿势最相关的姿势（最大程度的与目标姿态相近）
        PriorityQueue<Pair<PoseSample, Float>> maxDistances =
                new PriorityQueue<>(
                        maxDistanceTopK, (o1, o2) -> -Float.compare(o1.second, o2.second));
        //遍历姿势集合，与存进来的姿势判断是否符合
        for (PoseSample poseSample : poseSamples) {
            List<PointF3D> sampleEmbedding = poseSample.getEmbedding();

            float originalMax = 0;
            float flippedMax = 0;
            for (int i = 0; i < embedding.size(); i++) {
                // Each point's weighted difference is reduced to one value, and the largest over
                // all points becomes the sample's distance; the default weights give the z axis no
                // weight.
                originalMax = Math.max(originalMax, Utils.maxAbs(Utils.multiply(Utils.subtract(embedding.get(i), sampleEmbedding.get(i)), axesWeights)));
                flippedMax = Math.max(flippedMax, Utils.maxAbs(Utils.multiply(Utils.subtract(flippedEmbedding.get(i), sampleEmbedding.get(i)), axesWeights)));
            }
            // Set the max distance as min of original and flipped max distance.
            float maxDistance = Math.min(originalMax, flippedMax);

            maxDistances.add(new Pair<>(poseSample, maxDistance));
            if (maxDistances.size() > maxDistanceTopK) {
                maxDistances.poll();
            }
        }

        // 从前k个样本中，计算每个类别的平均距离，以决定每个姿势类别的分数。
        PriorityQueue<Pair<PoseSample, Float>> meanDistances =
                new PriorityQueue<>( meanDistanceTopK,
                        (o1, o2) -> -Float.compare(o1.second, o2.second));
        // Only the first-pass survivors are rescored here.
        for (Pair<PoseSample, Float> sampleDistances : maxDistances) {
            PoseSample sample = sampleDistances.first;
            List<PointF3D> sampleEmbedding = sample.getEmbedding();

            float originalSum = 0;
            float flippedSum = 0;
            for (int i = 0; i < embedding.size(); i++) {
                originalSum += Utils.sumAbs(Utils.multiply(Utils.subtract(embedding.get(i), sampleEmbedding.get(i)), axesWeights));
                flippedSum += Utils.sumAbs(Utils.multiply(Utils.subtract(flippedEmbedding.get(i), sampleEmbedding.get(i)), axesWeights));
            }
            // 两个距离中最小的平均距离
            float meanDistance = Math.min(originalSum, flippedSum) / (embedding.size() * 2);
            meanDistances.add(new Pair<>(sample, meanDistance));
            if (meanDistances.size() > meanDistanceTopK) {
                meanDistances.poll();
            }
        }

        //按样本的类别累加可信度
        for (Pair<PoseSample, Float> sampleDistances : meanDistances) {
            // Each remaining sample votes once, so 4 of 6 survivors labelled one class give that
            // class 4.
            result.incrementClassConfidence(sampleDistances.first.getClassName());
        }

        return result;
    }
}
