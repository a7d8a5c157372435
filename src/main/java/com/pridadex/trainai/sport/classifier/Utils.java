/*
 * Static helpers that build new PointF3D values and leave their inputs unchanged, except
 * multiplyAll, which rewrites the list it is given.
 */
package com.pridadex.trainai.sport.classifier;

import com.google.mlkit.vision.common.PointF3D;

import java.util.List;

/**
 * Component-wise arithmetic on 3D points for the pose embedding and the classifier's distances.
 */
public class Utils {

    private Utils() {
    }

    public static PointF3D subtract(PointF3D a, PointF3D b) {
        return PointF3D.from(a.getX() - b.getX(), a.getY() - b.getY(), a.getZ() - b.getZ());
    }

    /**
     * Multiplies component by component; this is not a dot or cross product.
     */
    public static PointF3D multiply(PointF3D a, PointF3D b) {
        return PointF3D.from(a.getX() * b.getX(), a.getY() * b.getY(), a.getZ() * b.getZ());
    }

    public static PointF3D multiply(PointF3D a, float factor) {
        return PointF3D.from(a.getX() * factor, a.getY() * factor, a.getZ() * factor);
    }

    /**
     * Replaces every point of the list with its product with factors.
     */
    public static void multiplyAll(List<PointF3D> points, PointF3D factors) {
        for (int i = 0; i < points.size(); i++) {
            points.set(i, multiply(points.get(i), factors));
        }
    }

    public static PointF3D average(PointF3D a, PointF3D b) {
        return PointF3D.from((a.getX() + b.getX()) * 0.5f, (a.getY() + b.getY()) * 0.5f, (a.getZ() + b.getZ()) * 0.5f);
    }

    /**
     * Length in the image plane; z is left out.
     */
    public static float l2Norm2D(PointF3D point) {
        return (float) Math.hypot(point.getX(), point.getY());
    }

    /**
     * The largest of |x|, |y| and |z|: (3, -4, 1) gives 4.
     */
    public static float maxAbs(PointF3D point) {
        return Math.max(Math.abs(point.getX()), Math.max(Math.abs(point.getY()), Math.abs(point.getZ())));
    }

    /**
     * The sum of |x|, |y| and |z|: (3, -4, 1) gives 8.
     */
    public static float sumAbs(PointF3D point) {
        return Math.abs(point.getX()) + Math.abs(point.getY()) + Math.abs(point.getZ());
    }
}
