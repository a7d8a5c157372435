/*
 * Mutable pair of a box and its tracking id; rect starts null and trackId 0.
 */
package com.pridadex.trainai.ml;

import android.graphics.Rect;

/**
 * 一个人体检测框及其跟踪 ID。
 */
public class DetectBox {
    public Rect rect;
    public int trackId;
}
