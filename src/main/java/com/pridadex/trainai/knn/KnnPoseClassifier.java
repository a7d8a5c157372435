package com.pridadex.trainai.knn;

import android.util.Pair;

import com.google.mlkit.vision.common.PointF3D;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.sport.classifier.*;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Classifies a pose using the K-NN algorithm with {@code maxDistanceTopK} and
 * {@code meanDistanceTopK} nearest examples.
 *
 * <p>During initialization it accepts {@code poseSamples} - list of {@link PoseSample} that are
 * used during classification.
 *
 * <p>There are two parameters to configure the algorithm:
 *
 * <ul>
 *   <li>{@code maxDistanceTopK} - number of nearest samples kept by max distance
 *   <li>{@code meanDistanceTopK} - number of samples, out of those, kept by mean distance; each
 *       of them adds one to the confidence of its class
 * </ul>
 */
public class KnnPoseClassifier {

    private static final String TAG = "PoseClassifier";

    private static final int MAX_DISTANCE_TOP_K = 10;
    private static final int MEAN_DISTANCE_TOP_K = 5;

    /**
     * The zero z weight drops the third coordinate from every distance; here z carries the
     * landmark score, not depth.
     */
    private static final PointF3D AXES_WEIGHTS = PointF3D.from(1, 1, 0);

    private final int maxDistanceTopK;
    private final int meanDistanceTopK;
    private final PointF3D axesWeights;
    private final List<PoseSample> poseSamples;

    public KnnPoseClassifier(List<PoseSample> poseSamples) {
        this(poseSamples, MAX_DISTANCE_TOP_K, MEAN_DISTANCE_TOP_K, AXES_WEIGHTS);
    }

    public KnnPoseClassifier(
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
     * z is filled with the landmark's score, which AXES_WEIGHTS leaves out of the distances.
     */
    private static List<PointF3D> extractPoseLandmarks(Person pose) {
        List<PointF3D> embedding = new ArrayList<>();
        for (KeyPoint landmark : pose.keyPoints) {
            embedding.add(PointF3D.from(landmark.getX(), landmark.getY(), landmark.getScore().floatValue()));
        }
        return embedding;
    }

    /**
     * Largest number of votes one class can get, used to scale confidence to 0..1; 4 votes out of
     * 5 gives 0.8.
     */
    public int confidenceRange() {
        return Math.min(maxDistanceTopK, meanDistanceTopK);
    }

    public ClassificationResult classify(Person pose) {
        return classify(extractPoseLandmarks(pose));
    }

    public ClassificationResult classify(List<PointF3D> landmarks) {
        ClassificationResult result = new ClassificationResult();
        // No landmarks gives a result with no votes.
        if (landmarks.isEmpty()) {
            return result;
        }

        // Get pose embedding.
        List<PointF3D> flippedLandmarks = new ArrayList<>(landmarks);
        // Mirrors x so a pose facing the other way can match the same samples; every distance
        // takes the smaller of the original and mirrored one.
        Utils.multiplyAll(flippedLandmarks, PointF3D.from(-1, 1, 1));

        List<PointF3D> embedding = PoseEmbedding.getPoseEmbedding(landmarks);
        List<PointF3D> flippedEmbedding = PoseEmbedding.getPoseEmbedding(flippedLandmarks);

        // Classify the pose by 2 steps:
        //
        // 1. Find K nearest poses by looking at max weighted coordinate distance.
        // 2. Find K nearest poses from step 1 by looking at mean weighted coordinate distance.

        // Find K nearest poses using max distance.
        PriorityQueue<Pair<PoseSample, Float>> maxDistanceQueue =
            new PriorityQueue<>(maxDistanceTopK, (left, right) -> -Float.compare(left.second, right.second));
        // The comparator is reversed, so the queue head is the largest distance; polling it keeps
        // the maxDistanceTopK nearest samples.
        for (PoseSample poseSample : poseSamples) {
            List<PointF3D> sampleEmbedding = poseSample.getEmbedding();

            float originalMax = 0;
            float flippedMax = 0;
            // Sample embeddings are indexed by the same positions as this embedding, so they need
            // the same length and order.
            for (int i = 0; i < embedding.size(); i++) {
                originalMax =
                    Math.max(
                        originalMax,
                        Utils.maxAbs(
                            Utils.multiply(Utils.subtract(embedding.get(i), sampleEmbedding.get(i)), axesWeights)));
                flippedMax =
                    Math.max(
                        flippedMax,
                        Utils.maxAbs(
                            Utils.multiply(
                                Utils.subtract(flippedEmbedding.get(i), sampleEmbedding.get(i)), axesWeights)));
            }
            // Set the max distance as min of original and flipped max distance.
            maxDistanceQueue.add(new Pair<>(poseSample, Math.min(originalMax, flippedMax)));
            // We only want to retain top n so pop the highest distance.
            if (maxDistanceQueue.size() > maxDistanceTopK) {
                maxDistanceQueue.poll();
            }
        }

        // Find K nearest poses using mean distance.
        PriorityQueue<Pair<PoseSample, Float>> meanDistanceQueue =
            new PriorityQueue<>(meanDistanceTopK, (left, right) -> -Float.compare(left.second, right.second));
        // Queue iteration order is unspecified, which is harmless since every survivor is ranked
        // again by mean distance.
        for (Pair<PoseSample, Float> sampleDistancePair : maxDistanceQueue) {
            PoseSample poseSample = sampleDistancePair.first;
            List<PointF3D> sampleEmbedding = poseSample.getEmbedding();

            float originalSum = 0;
            float flippedSum = 0;
            for (int i = 0; i < embedding.size(); i++) {
                originalSum += Utils.sumAbs(Utils.multiply(Utils.subtract(embedding.get(i), sampleEmbedding.get(i)), axesWeights));
                flippedSum += Utils.sumAbs(Utils.multiply(Utils.subtract(flippedEmbedding.get(i), sampleEmbedding.get(i)), axesWeights));
            }

            // Set the mean distance as min of original and flipped mean distances.
            float meanDistance = Math.min(originalSum, flippedSum) / (embedding.size() * 2);
            meanDistanceQueue.add(new Pair<>(poseSample, meanDistance));

            // We only want to retain top n so pop the highest mean distance.
            if (meanDistanceQueue.size() > meanDistanceTopK) {
                meanDistanceQueue.poll();
            }
        }

        // Each remaining sample adds one vote to its class.
        for (Pair<PoseSample, Float> sampleDistancePair : meanDistanceQueue) {
            result.incrementClassConfidence(sampleDistancePair.first.getClassName());
        }

        return result;
    }
}
