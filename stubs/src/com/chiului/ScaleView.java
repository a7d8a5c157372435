/*
 * Tracks a fractional position in units that horizontal drags move by spacing pixels per unit,
 * clamped to [min, max], while value holds the last whole unit reported; onDraw draws only the
 * units within half the view's width of the centre mark.
 */
package com.chiului;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hz.constantdelight.R;

/**
 * Stand-in for ScaleView (com.chiului): a horizontal ruler with a fixed centre mark. Dragging the
 * ruler moves the value under the mark in whole units within [min, max]; each change of value
 * goes to the OnScaleChangeListener. Ticks every unit, a longer labelled tick every ten. Layout
 * attributes: scale_min, scale_max, scale_value (res/values/attrs_stubs_b.xml).
 */
public class ScaleView extends View {
    private static final int TICK_COLOR = 0xFF999999;
    private static final int MARK_COLOR = 0xFF0FCD87;

    public interface OnScaleChangeListener {
        void OnChange(double index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float spacing;
    private final float min;
    private final float max;
    /** Value under the centre mark, fractional while dragging. */
    private float position;
    private int value;
    private float lastX;
    private OnScaleChangeListener listener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        spacing = 8 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleView, defStyleAttr, 0);
        min = a.getFloat(R.styleable.ScaleView_scale_min, 0);
        max = Math.max(min, a.getFloat(R.styleable.ScaleView_scale_max, 100));
        value = Math.round(Math.max(min, Math.min(max, a.getFloat(R.styleable.ScaleView_scale_value, min))));
        position = value;
        a.recycle();
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (300 * density), widthMeasureSpec),
                resolveSize((int) (60 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        paint.setStrokeWidth(density);
        paint.setColor(TICK_COLOR);
        int first = (int) Math.max(Math.ceil(min), Math.floor(position - centre / spacing));
        int last = (int) Math.min(Math.floor(max), Math.ceil(position + centre / spacing));
        for (int unit = first; unit <= last; unit++) {
            float x = centre + (unit - position) * spacing;
            boolean major = unit % 10 == 0;
            float length = (major ? 24 : 12) * density;
            canvas.drawLine(x, bottom - length, x, bottom, paint);
            if (major) {
                canvas.drawText(String.valueOf(unit), x, bottom - length - 4 * density, paint);
            }
        }
        paint.setColor(MARK_COLOR);
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(centre, bottom - 36 * density, centre, bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                position = Math.max(min, Math.min(max, position + (lastX - event.getX()) / spacing));
                lastX = event.getX();
                update(Math.round(position));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the whole unit under the mark.
                position = Math.round(position);
                update((int) position);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void update(int newValue) {
        if (newValue != value) {
            value = newValue;
            if (listener != null) {
                listener.OnChange(value);
            }
        }
    }
}
