/*
 * Plain data holder grouping a crop's offsets, area bounds, crop size and the resulting Bitmap
 * with its bytes.
 */
package com.pridadex.trainai.utils;

import android.graphics.Bitmap;

public class CropImageObject {

    public int offsetX;
    public int offsetY;

    public int areaL;
    public int areaR;
    public int areaB;

    public int cropWidth;
    public int cropHeight;

    public Bitmap bitmap;

    public byte[] bitmapByte;
}
