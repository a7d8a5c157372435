/*
 * Draws five fixed, numbered, translucent yellow ellipses as targets, sized to the canvas width.
 * It draws whether or not isDraw is set, and it never reacts to touch.
 */
package com.pridadex.trainai.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

public class SkipRopeDraw extends BaseDraw {

    private int textSize = 20;

    private List<Point> pointList;

    private int rx = 100;

    private int ry = 60;

    private Paint paint = new Paint();

    private Paint textPaint;

    public SkipRopeDraw(Context con, int label) {
        super(con, label);
        // Centres are given for a 1920-wide canvas, and Arrays.asList makes the list fixed in
        // size.
        pointList = Arrays.asList(new Point(799, 846), new Point(1259, 859), new Point(569, 687),
                new Point(1027, 648), new Point(1524, 705));

        paint.setColor(Color.YELLOW);
        paint.setAlpha(50);

        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i = 1;
        // Points are laid out for a 1920-wide canvas
        float scale = canvas.getWidth() / 1920f;
        for (Point pt : pointList) {
            // Both axes use the width ratio, so at width 1280 the first ellipse spans about
            // (466,524) to (599,604).
            canvas.drawOval((pt.x - rx) * scale, (pt.y - ry) * scale, (pt.x + rx) * scale, (pt.y + ry) * scale, paint);
            // Labels 1 to 5 follow list order; the text moves a quarter of textSize left and down,
            // and its position scales but its font size does not.
            canvas.drawText(i + "", (pt.x - textSize * 0.25f) * scale, (pt.y + textSize * 0.25f) * scale, textPaint);
            i++;
        }
    }

    @Override
    public int onTouch(MotionEvent event, Rect rect, float scaleW, float scaleH, float shiftX, float shiftY) {
        // Always -1, so no ellipse can be dragged.
        return -1;
    }
}
