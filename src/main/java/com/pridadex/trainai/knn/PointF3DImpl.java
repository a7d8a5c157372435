/*
 * Plain value holder: the three coordinates are fixed at construction and returned unchanged by
 * the getters.
 */
package com.pridadex.trainai.knn;

/**
 * The immutable point PointF3D.from creates.
 */
class PointF3DImpl extends PointF3D {
    private final float x;
    private final float y;
    private final float z;

    PointF3DImpl(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public float getZ() {
        return z;
    }
}
