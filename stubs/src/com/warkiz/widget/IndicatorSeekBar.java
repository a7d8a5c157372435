package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hz.constantdelight.R;

/**
 * Stand-in for IndicatorSeekBar (com.warkiz.widget): a horizontal seek bar over a float range
 * [min, max] that steps in whole units, with the current value shown above the thumb. Dragging
 * sets the value and reports start and end of the drag to the OnSeekChangeListener. Layout
 * attributes: seekbar_min, seekbar_max, seekbar_progress (res/values/attrs_stubs_b.xml).
 */
public class IndicatorSeekBar extends View {
    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int PROGRESS_COLOR = 0xFF0FCD87;
    private static final int TEXT_COLOR = 0xFF333333;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min;
    private float max;
    private float progress;
    private OnSeekChangeListener onSeekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // The attributes read here are seekbar_min, seekbar_max and seekbar_progress, where the
        // library uses isb_min, isb_max and isb_progress.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar, defStyleAttr, 0);
        min = a.getFloat(R.styleable.IndicatorSeekBar_seekbar_min, 0);
        max = Math.max(min, a.getFloat(R.styleable.IndicatorSeekBar_seekbar_max, 100));
        progress = clamp(a.getFloat(R.styleable.IndicatorSeekBar_seekbar_progress, min));
        a.recycle();
    }

    public float getMin() {
        return min;
    }

    /** Also raises max and the value to at least min. */
    public void setMin(float min) {
        this.min = min;
        max = Math.max(max, min);
        progress = clamp(progress);
        invalidate();
    }

    public float getMax() {
        return max;
    }

    /** Also lowers min and the value to at most max. */
    public void setMax(float max) {
        this.max = max;
        min = Math.min(min, max);
        progress = clamp(progress);
        invalidate();
    }

    /** The value, rounded to a whole unit. */
    public int getProgress() {
        return Math.round(progress);
    }

    /** Sets the value, held within [min, max]. */
    public void setProgress(float progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float thumbRadius() {
        return 9 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (200 * density), widthMeasureSpec);
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + paint.getTextSize() * 1.5f + thumbRadius() * 2);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float y = getHeight() - getPaddingBottom() - r;
        float left = trackLeft();
        float right = trackRight();
        float x = max > min ? left + (right - left) * (progress - min) / (max - min) : left;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, r, paint);
        paint.setColor(TEXT_COLOR);
        canvas.drawText(String.valueOf(getProgress()), x, y - r - paint.descent() - 2 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move updates the value but calls no listener method, whereas the library also
                // reports each move through onSeeking.
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    seekTo(event.getX());
                }
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float span = trackRight() - trackLeft();
        float fraction = span > 0 ? Math.max(0, Math.min(1, (x - trackLeft()) / span)) : 0;
        setProgress(Math.round(min + (max - min) * fraction));
    }
}
