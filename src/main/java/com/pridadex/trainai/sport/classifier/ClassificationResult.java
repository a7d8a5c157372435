/*
 * Maps class names to float confidences in a HashMap: the classifier adds votes one at a time with
 * incrementClassConfidence, while EMASmoothing writes computed values with putClassConfidence.
 * Reads treat an absent class as 0.
 */
package com.pridadex.trainai.sport.classifier;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Confidence per pose class: the classifier's votes, or their smoothed values.
 */
public class ClassificationResult {
    private final Map<String, Float> classConfidences = new HashMap<>();

    public Set<String> getAllClasses() {
        // Returns the map's live key set, not a copy, so changing the set changes this result.
        return classConfidences.keySet();
    }

    /**
     * 0 for a class that got no vote.
     */
    public float getClassConfidence(String className) {
        Float confidence = classConfidences.get(className);
        return confidence == null ? 0 : confidence;
    }

    /**
     * The class with the highest confidence, or an empty string when no class has any.
     */
    public String getMaxConfidenceClass() {
        String maxClass = "";
        // With a start of 0 and a strict >, a class at 0 never wins, and among tied classes the
        // one the HashMap visits first is kept.
        float max = 0;
        for (Map.Entry<String, Float> entry : classConfidences.entrySet()) {
            if (entry.getValue() > max) {
                max = entry.getValue();
                maxClass = entry.getKey();
            }
        }
        return maxClass;
    }

    public void incrementClassConfidence(String className) {
        classConfidences.put(className, getClassConfidence(className) + 1);
    }

    public void putClassConfidence(String className, float confidence) {
        classConfidences.put(className, confidence);
    }
}
