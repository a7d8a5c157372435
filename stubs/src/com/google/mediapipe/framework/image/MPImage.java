package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

/**
 * Stand-in for MediaPipe's image container (the real one is native and not served). It holds the
 * bitmap it was built from.
 */
public class MPImage {
    private final Bitmap bitmap;

    MPImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
