/*
 * Converts dp values to physical pixels using the density from the DisplayMetrics of the context's
 * resources, for code that sizes views in pixels.
 */
package com.hz.constantdelight.utils;

import android.content.Context;

/**
 * dp to px at the context's screen density.
 */
public class SizeConvertUtil {

    /**
     * Rounded to the nearest pixel, e.g. 64dp at density 3 gives 192.
     */
    public static int dpTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
