/*
 * Draws a dimmed overlay with a clear rectangular window, framed by a thin solid outline and a
 * dashed outline 20 pixels outside it. initView sets up both paints and a default window, onDraw
 * clips the window out before painting, and updateRect moves the window and requests a redraw.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class NavigatorClipView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * The window is in view pixels and spans 100..200 on both axes until updateRect is called.
     */
    private Rect rect = new Rect();

    public NavigatorClipView(Context context) {
        this(context, null);
    }

    public NavigatorClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigatorClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NavigatorClipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
        mPaint.setColor(0xffffffff);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);

        rect.left=100;
        rect.top = 100;
        rect.right = 200;
        rect.bottom = 200;

        dashPaint.setColor(0xffffffff);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(5f);


        //定义虚线中的实线和间隔
        float mEffects[] = {5, 5};
        //绘制的圆或者是方形的位置会和圆形或者方形错开
        float mPhase = 0;
        dashPaint.setPathEffect(new DashPathEffect(mEffects, mPhase));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clipping with DIFFERENCE first keeps every later draw off the window, so the dim fill
        // leaves it clear and only the outer half of the 1-pixel stroke shows.
        canvas.clipRect(rect, Region.Op.DIFFERENCE);

        canvas.drawColor(Color.argb(190, 0, 0, 0));
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, mPaint);


        // With the default window, the dashed frame spans 80..220, 20 pixels beyond each side.
        canvas.drawRect(rect.left-20, rect.top-20, rect.right+20, rect.bottom+20, dashPaint);
    }

    /**
     * Copies the four edges instead of keeping the caller's Rect, so later changes to that object
     * don't move the window.
     */
    public void updateRect(Rect rect) {
        this.rect.left = rect.left;
        this.rect.top = rect.top;
        this.rect.right = rect.right;
        this.rect.bottom = rect.bottom;

        invalidate();
    }
}
