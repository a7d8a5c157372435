/*
 * Draws an overlay by handing its canvas to a BaseDraw. setDraw stores the drawer, upData
 * invalidates the view so a new onDraw is scheduled, and onDraw delegates the painting to the
 * drawer. setDraw must be called before the view is first drawn, since onDraw dereferences
 * mBaseDraw without a check.
 */
package com.pridadex.trainai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pridadex.trainai.draw.BaseDraw;

public class DrawOverAiView extends View {

    private BaseDraw mBaseDraw;

    public DrawOverAiView(Context context) {
        super(context);
        init();
    }

    public DrawOverAiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawOverAiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DrawOverAiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
    }

    public void setDraw(BaseDraw baseDraw) {
        mBaseDraw = baseDraw;
    }

    public void upData() {
        invalidate();
    }

    /**
     * The drawer paints first, and View's own onDraw runs after it.
     */
    @Override protected void onDraw(Canvas canvas) {
        mBaseDraw.onDraw(canvas);
        super.onDraw(canvas);
    }


}
