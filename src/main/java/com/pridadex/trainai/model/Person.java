package com.pridadex.trainai.model;

import android.graphics.RectF;

import java.util.List;

/**
 * Person data class to hold persons detected by a Pose Detector model.
 */
public class Person {
    /** Index of the person detected. */
    public long id = -1;
    /** List of key points. */
    public List<KeyPoint> keyPoints;
    /** Person box. */
    public RectF boundingBox = null;
    /** Detection score. */
    public Float score;

    /**
     * keyPoints and boundingBox are kept by reference. score is a boxed Float and may be null.
     */
    public Person(long id, List<KeyPoint> keyPoints, RectF boundingBox, Float score) {
        this.id = id;
        this.boundingBox = boundingBox;
        this.keyPoints = keyPoints;
        this.score = score;
    }

    @Override
    public String toString() {
        return "Person{" +
                "id=" + id +
                ", score=" + score +
                '}';
    }
}
