/*
 * Draws two rounded bars over each other: a translucent track across the padded width, and a
 * coloured bar whose width is that width times remaining(). setProgress stores both numbers and
 * invalidates, so the next onDraw picks them up; nothing is read from XML attributes.
 */
package com.hz.constantdelight.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal bar of the time left: full at progress 0, shrinking from the right as progress nears
 * max, empty at max. Nothing but the track shows while max is 0.
 */
public class CountdownProgressBar extends View {

    private static final int TRACK_COLOR = 0x4DFFFFFF;
    private static final int BAR_COLOR = 0xFF0FCD87;

    /**
     * Shared by both bars, with the colour switched before each draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int max;

    public CountdownProgressBar(Context context) {
        this(context, null);
    }

    public CountdownProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * progress of max units done, e.g. 75 of 300 seconds leaves three quarters of the bar.
     */
    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    /**
     * The share of the bar still shown, 0 to 1.
     */
    float remaining() {
        if (max <= 0) return 0f;
        // Clamped to 0..1, so progress past max gives an empty bar and negative progress a full
        // one: 350 of 300 gives 1 - 1.17, clamped to 0.
        return Math.max(0f, Math.min(1f, 1f - (float) progress / max));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 4 dp bar plus padding, which is 12 px at density 3; resolveSize lets an exact or
        // smaller parent height win.
        int height = (int) (4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height as the corner radius gives fully round ends.
        float radius = (bottom - top) / 2;
        paint.setColor(TRACK_COLOR);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(BAR_COLOR);
        rect.set(left, top, left + (right - left) * remaining(), bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
