package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for zxing-lite's ViewfinderView: dims the camera preview outside a centred square scan
 * frame and outlines the frame. CaptureHelper decodes the matching part of each preview frame
 * unless full-screen scanning is on.
 */
public class ViewfinderView extends View {
    /** Side of the scan frame as a share of the view's shorter side. */
    static final float FRAME_RATIO = 0.7f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The scan frame in this view's coordinates. */
    public Rect getFramingRect() {
        int side = (int) (Math.min(getWidth(), getHeight()) * FRAME_RATIO);
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    /**
     * This stub draws no laser scan line or corner marks. zxing-lite's ViewfinderView animates a
     * laser across the frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        int w = getWidth();
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, w, f.bottom, paint);
        canvas.drawRect(0, f.bottom, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        paint.setColor(Color.WHITE);
        canvas.drawRect(f, paint);
    }
}
