/*
 * Holds one copied camera frame queued between capture and recognition.
 */
package com.pridadex.trainai.utils;

import android.graphics.Bitmap;

public class PoseImageObject {
    public Bitmap bitmap;
    public long frameTime;
    public byte[] inputByte;
    public int width;
    public int height;
}
