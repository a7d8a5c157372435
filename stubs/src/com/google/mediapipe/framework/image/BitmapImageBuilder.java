package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

/**
 * Stand-in for MediaPipe's bitmap-to-image builder (native library, not served).
 */
public class BitmapImageBuilder {
    private final Bitmap bitmap;

    public BitmapImageBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public MPImage build() {
        return new MPImage(bitmap);
    }
}
