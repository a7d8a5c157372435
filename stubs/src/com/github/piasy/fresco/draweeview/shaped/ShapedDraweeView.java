package com.github.piasy.fresco.draweeview.shaped;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;

/**
 * Stand-in for ShapedDraweeView (com.github.piasy): a Fresco SimpleDraweeView whose picture is
 * drawn inside an oval filling the view. mDraweeHolder is the holder of this view's hierarchy
 * (Fresco keeps it private in DraweeView), for subclasses that work on the hierarchy directly.
 */
public class ShapedDraweeView extends SimpleDraweeView {
    private final Path shape = new Path();
    private DraweeHolder<GenericDraweeHierarchy> mDraweeHolder;

    public ShapedDraweeView(Context context) {
        super(context);
        init();
    }

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShapedDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressWarnings("unchecked")
    private void init() {
        try {
            Field field = DraweeView.class.getDeclaredField("mDraweeHolder");
            field.setAccessible(true);
            mDraweeHolder = (DraweeHolder<GenericDraweeHierarchy>) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Fresco's DraweeView has no readable mDraweeHolder", e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.reset();
        // The clip is always an oval here, and no shape given in layout attributes is read, unlike
        // ShapedDraweeView, which masks the picture with the shape it is given.
        shape.addOval(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom(), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(shape);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
