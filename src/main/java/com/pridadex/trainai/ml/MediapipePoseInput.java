/*
 * Pairs an Android input bitmap with a crop offset that defaults to zero.
 */
package com.pridadex.trainai.ml;

import android.graphics.Bitmap;

public class MediapipePoseInput {
    public Bitmap inputImage;
    public long cropOffsetX = 0L;
}
