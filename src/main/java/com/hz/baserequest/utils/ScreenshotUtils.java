/*
 * Renders a view into a new ARGB_8888 bitmap by drawing the view onto a canvas backed by that
 * bitmap.
 */
package com.hz.baserequest.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenshotUtils {

    /** The view as it is drawn now, at its laid-out size. */
    public static Bitmap capture(View view) {
        // A view that has not been laid out yet has width or height 0, and createBitmap throws
        // IllegalArgumentException for those.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
