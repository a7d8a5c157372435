package com.hz.constantdelight.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * On/off switch: a small circle inside a rounded track, left for off and right for on. A tap
 * toggles it; a drag moves the circle and, on release, the switch takes the side the circle is
 * nearer to (past half the travel). Only the user's toggles reach the listener; setChecked is
 * silent. The track keeps a 2:1 shape at the view's end when the view is wider.
 */
public class SlideButton extends View {

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final float density;
    private final int touchSlop;

    private int circleColor = 0xFFE9E9E9;
    private int circleColorOn = 0xFF0FCE8C;
    private int strokeColor = 0xFFE9E9E9;
    private int strokeColorOn = 0xFF0FCE8C;
    private int bgColor = 0xFFFFFFFF;

    private boolean checked;
    /** Circle position: 0 at the off end, 1 at the on end. */
    private float offset;
    private float downX;
    private float downOffset;
    private boolean dragged;
    private SlideButtonOnCheckedListener listener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Colours of the circle (off, on), of the track's outline (off, on) and of the track's fill.
     */
    public void setSmallCircleModel(int circleColor, int circleColorOn, int strokeColor, int strokeColorOn, int bgColor) {
        this.circleColor = circleColor;
        this.circleColorOn = circleColorOn;
        this.strokeColor = strokeColor;
        this.strokeColorOn = strokeColorOn;
        this.bgColor = bgColor;
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        offset = checked ? 1f : 0f;
        invalidate();
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private void layoutTrack() {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float right = getWidth() - getPaddingRight();
        float width = Math.min(right - getPaddingLeft(), height * 2);
        track.set(right - width, getPaddingTop(), right, getPaddingTop() + height);
    }

    private float margin() {
        return track.height() / 7;
    }

    private float radius() {
        return track.height() / 2 - margin();
    }

    /** How far the circle's centre moves from off to on. */
    private float travel() {
        return Math.max(1f, track.width() - 2 * (radius() + margin()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutTrack();
        float corner = track.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawRoundRect(track, corner, corner, paint);
        boolean on = offset >= 0.5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(on ? strokeColorOn : strokeColor);
        canvas.drawRoundRect(track, corner, corner, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? circleColorOn : circleColor);
        canvas.drawCircle(track.left + margin() + radius() + offset * travel(), track.centerY(), radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layoutTrack();
                downX = event.getX();
                downOffset = offset;
                dragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop) dragged = true;
                if (dragged) {
                    offset = Math.max(0f, Math.min(1f, downOffset + dx / travel()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                settle(dragged ? offset >= 0.5f : !checked);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(checked);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(boolean newState) {
        offset = newState ? 1f : 0f;
        invalidate();
        if (newState != checked) {
            checked = newState;
            if (listener != null) listener.onCheckedChangeListener(newState);
        }
    }
}
