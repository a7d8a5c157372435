/*
 * Each call blends the new result into the previous smoothed one and stores the blend, so results
 * must come in frame order.
 */
package com.pridadex.trainai.sport.classifier;

import java.util.HashSet;
import java.util.Set;

/**
 * Exponential moving average of the class confidences over a stream of frames, so a single
 * misclassified frame does not flip the result. The first result is taken as it is.
 */
public class EMASmoothing {
    // Weight of the newest frame.
    private static final float ALPHA = 0.3f;

    private ClassificationResult last;

    public ClassificationResult getSmoothedResult(ClassificationResult result) {
        ClassificationResult smoothed = new ClassificationResult();
        // Copied so that adding the previous classes leaves result's own map unchanged.
        Set<String> classes = new HashSet<>(result.getAllClasses());
        if (last != null) {
            classes.addAll(last.getAllClasses());
        }
        for (String className : classes) {
            float confidence = result.getClassConfidence(className);
            if (last != null) {
                // A class absent on one side counts as 0 there: old 5 and new 2 give 0.3 * 2 + 0.7
                // * 5 = 4.1, and with no new vote 5 decays to 3.5.
                confidence = ALPHA * confidence + (1 - ALPHA) * last.getClassConfidence(className);
            }
            smoothed.putClassConfidence(className, confidence);
        }
        last = smoothed;
        return smoothed;
    }
}
