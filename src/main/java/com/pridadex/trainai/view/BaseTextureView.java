/*
 * Adds no behaviour to TextureView; each of the four constructors forwards its arguments unchanged
 * to the matching TextureView constructor, so the view can be inflated from XML or created in
 * code.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.Nullable;

public class BaseTextureView extends TextureView {

    public BaseTextureView(Context context) {
        super(context);
    }

    public BaseTextureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTextureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
