/*
 * Mutable key point record; the x and y fields are copied from coordinate once, at construction.
 */
package com.pridadex.trainai.model;

import android.graphics.PointF;

/**
 * One MoveNet key point: the body part, its position in pixels and the model's score for it.
 */
public class KeyPoint {
    public BodyPart bodyPart;
    public PointF coordinate;
    public Float score;
    // coordinate 的 x、y
    public float x;
    public float y;

    public KeyPoint(BodyPart bodyPart, PointF coordinate, Float score) {
        this.bodyPart = bodyPart;
        this.coordinate = coordinate;
        this.score = score;
        this.x = coordinate.x;
        this.y = coordinate.y;
    }

    public BodyPart getBodyPart() {
        return bodyPart;
    }

    public PointF getCoordinate() {
        return coordinate;
    }

    public Float getScore() {
        return score;
    }

    /**
     * Reads coordinate live, so once coordinate is moved, these getters can differ from the x and
     * y fields.
     */
    public float getX() {
        return coordinate.x;
    }

    public float getY() {
        return coordinate.y;
    }
}
