/*
 * Callback receiving each frame's bitmap together with its detection result.
 */
package com.pridadex.trainai.sport;

import android.graphics.Bitmap;

import com.pridadex.trainai.ml.DetectedInfo;

public interface FrameListen {
    /**
     * AI识别后结果回调
     */
    void frame(Bitmap bitmap, DetectedInfo info);
}
