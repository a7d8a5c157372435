/*
 * Single-method contract for drawing a frame's DetectedInfo onto a Canvas.
 */
package com.pridadex.trainai.sport;

import android.graphics.Canvas;

import com.pridadex.trainai.ml.DetectedInfo;

public interface DetectedDraw {
    void draw(Canvas canvas, DetectedInfo info);
}
