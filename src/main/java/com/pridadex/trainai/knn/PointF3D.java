package com.pridadex.trainai.knn;

/** A 3D point. */
public abstract class PointF3D {

  /** Gets the x-coordinate of the point. */
  public abstract float getX();

  /** Gets the y coordinate of the point. */
  public abstract float getY();

  /** Gets the z coordinate of the point. */
  public abstract float getZ();

  /** Creates a PointF3D with the given x, y, and z coordinate values. */
  public static PointF3D from(float x, float y, float z) {
    // Each call returns a new object. Equal coordinates never share an instance.
    return new PointF3DImpl(x, y, z);
  }
}
