/*
 * Single-method contract the pose detectors implement; they return their result as a DetectedInfo.
 */
package com.pridadex.trainai.ml;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Finds the pose in the part rect of a frame, scaled by scale before detection.
 */
public interface PoseDetector {
    DetectedInfo estimatePoses(Bitmap bitmap, Rect rect, float scale);
}
