/*
 * getPoseSample parses one CSV line into 33 landmarks, and the constructor turns them straight
 * into an embedding, so only the class name and the embedding are kept.
 */
package com.pridadex.trainai.sport.classifier;

import com.google.mlkit.vision.common.PointF3D;

import java.util.ArrayList;
import java.util.List;

/**
 * One labelled pose of the classifier's sample file, kept as its embedding.
 */
public class PoseSample {
    /**
     * A valid line has 33 * 3 + 2 = 101 fields.
     */
    private static final int NUM_LANDMARKS = 33;
    private static final int NUM_DIMS = 3;

    private final String className;
    private final List<PointF3D> embedding;

    private PoseSample(String className, List<PointF3D> landmarks) {
        this.className = className;
        this.embedding = PoseEmbedding.getPoseEmbedding(landmarks);
    }

    /**
     * Parses a line "sample name, class name, then x, y, z of the 33 landmarks". Returns null for
     * a line of another shape or with a value that is not a number.
     */
    public static PoseSample getPoseSample(String csvLine, String separator) {
        // String.split reads separator as a regular expression, so characters such as | or . must
        // be escaped by the caller.
        String[] tokens = csvLine.split(separator);
        if (tokens.length != NUM_LANDMARKS * NUM_DIMS + 2) {
            return null;
        }
        List<PointF3D> landmarks = new ArrayList<>();
        try {
            for (int i = 2; i < tokens.length; i += NUM_DIMS) {
                landmarks.add(PointF3D.from(Float.parseFloat(tokens[i]), Float.parseFloat(tokens[i + 1]),
                        Float.parseFloat(tokens[i + 2])));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // The first field, the sample name, is not kept; the class name is trimmed of surrounding
        // spaces.
        return new PoseSample(tokens[1].trim(), landmarks);
    }

    public String getClassName() {
        return className;
    }

    public List<PointF3D> getEmbedding() {
        return embedding;
    }
}
