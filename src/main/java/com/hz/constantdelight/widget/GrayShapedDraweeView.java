/*
 * Switches a shaped drawee view between grayscale and full color. setGrayLevel reads the parent's
 * private drawee holder by reflection and sets a color-matrix filter on the hierarchy's actual
 * image, so only the loaded image is tinted.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;

import java.lang.reflect.Field;

public class GrayShapedDraweeView extends ShapedDraweeView {
    public GrayShapedDraweeView(Context context) {
        super(context);
    }

    public GrayShapedDraweeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GrayShapedDraweeView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

    }

    public void setGrayLevel(boolean gray) {
        // The lookup starts from the runtime class's direct parent, so it finds ShapedDraweeView
        // only when the instance is exactly GrayShapedDraweeView.
        Class superclass = this.getClass().getSuperclass();
        DraweeHolder draweeHolder = null;
        try {
            // The holder is private in the superclass, so it is read by reflection
            Field declaredField = superclass.getDeclaredField("mDraweeHolder");
            declaredField.setAccessible(true);
            draweeHolder = (DraweeHolder)declaredField.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {}
        if (draweeHolder != null) {
            if (gray) {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 reduces each pixel to its luminance, giving grayscale.
                colorMatrix.setSaturation(0);
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                ((GenericDraweeHierarchy)draweeHolder.getHierarchy()).setActualImageColorFilter(colorMatrixColorFilter);
            } else {
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 1 is the identity matrix, so full color comes back by replacing the
                // gray filter rather than by clearing it.
                colorMatrix.setSaturation(1f);
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                ((GenericDraweeHierarchy)draweeHolder.getHierarchy()).setActualImageColorFilter(colorMatrixColorFilter);
            }
        }
    }
}
