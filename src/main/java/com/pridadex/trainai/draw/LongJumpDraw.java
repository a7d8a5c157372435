/*
 * Draws an outline through four corner points and lets the user drag the corners. initView must
 * run first: it builds default corners from the view size, then keeps what SharedPreferencesUtil
 * returns for "longJump". onTouch maps each touch into view coordinates. It grabs a corner on
 * down, moves it on move (clamping x and keeping the two top corners level) and saves all corners
 * on up. getEditInfo reports the corners and the view size.
 */
package com.pridadex.trainai.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.SharedPreferencesUtil;

public class LongJumpDraw extends BaseDraw {

    private int textSize = 100;

    /**
     * Corners in view coordinates: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, joined
     * as onDraw draws them; null until initView runs, so onTouch and getEditInfo need initView
     * first.
     */
    private PointF[] longJumpPoints;

    public LongJumpDraw(Context con, int label) {
        super(con, label);
        paintLine.setStrokeWidth(3);
        paintLine.setColor(Color.YELLOW);
        paintLine.setAntiAlias(true);
        touchPaint = new Paint();
        touchPaint.setTextSize(2);
        touchPaint.setColor(Color.GREEN);
        touchPaint.setAntiAlias(true);

        touchPaint.setStyle(Paint.Style.STROKE);
    }

    float touchX = 0;

    float touchY = 0;

    private float touchDownX;
    private float touchDownY;

    /**
     * Index of the corner held during a drag, or -1; onTouch also returns it.
     */
    private int editPointIndex = -1;

    @Override
    public int onTouch(MotionEvent event, Rect rect, float scaleW, float scaleH, float shiftX, float shiftY) {
        touchX = event.getX();
        touchY = event.getY();
        Log.e("yoyoyo", "touchX:" + touchX + "----touchY:" + touchY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchX;
                touchDownY = touchY;
                // A touch maps to view space by subtracting the shift and then multiplying by the
                // scale; for example, touch x 400 with shiftX 100 and scaleW 2 is tested at x 600.
                // The first corner in range wins.
                for (int i = 0; i < longJumpPoints.length; i++) {
                    if (CommonUtils.isRangeOfView(longJumpPoints[i].x, longJumpPoints[i].y,
                            (touchDownX - shiftX) * scaleW, (touchDownY - shiftY) * scaleH)) {
                        editPointIndex = i;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                editPointIndex = -1;
                // Every release saves all four corners, whether or not one moved, so the next
                // initView loads them.
                SharedPreferencesUtil.getInstance(mContext).putData("longJump", longJumpPoints);
                break;
            case MotionEvent.ACTION_MOVE: {
                if (editPointIndex >= 0) {
                    if (editPointIndex == 2 || editPointIndex == 3) {
                        // Bottom points only move horizontally
                        longJumpPoints[editPointIndex].x = boundaryJudgment((touchX - shiftX) * scaleW, scaleW);
                        Log.e("yoyoyo", "longJumpPoints[2].x" + longJumpPoints[editPointIndex].x);
                    } else {
                        longJumpPoints[editPointIndex].x = boundaryJudgment((touchX - shiftX) * scaleW, scaleW);
                        longJumpPoints[editPointIndex].y = (touchY - shiftY) * scaleH;
                        // Keep the opposite top point on its side line at the same height
                        if (editPointIndex == 0) {
                            // Corner 1 slides along the line from corner 3 through its old
                            // position to the new height; with corner 3 at (2348,1334), corner 1
                            // at (2060,1074) and y0 now 1204, x becomes 2348 - (-130*288/-260) =
                            // 2204. The old y1 is used here, so x must be set before y.
                            longJumpPoints[1].x = boundaryJudgment(longJumpPoints[3].x - (longJumpPoints[0].y - longJumpPoints[3].y)
                                    * (longJumpPoints[3].x - longJumpPoints[1].x) / (longJumpPoints[1].y - longJumpPoints[3].y), scaleW);
                            longJumpPoints[1].y = longJumpPoints[editPointIndex].y;
                        } else if (editPointIndex == 1) {
                            // This is the mirror case: corner 0 slides along the line through
                            // corner 2 and its old position, again taking x before its y is
                            // overwritten.
                            longJumpPoints[0].x = boundaryJudgment(
                                    longJumpPoints[2].x - (longJumpPoints[2].y - longJumpPoints[1].y) * (longJumpPoints[2].x - longJumpPoints[0].x) / (longJumpPoints[2].y - longJumpPoints[0].y), scaleW);
                            longJumpPoints[0].y = longJumpPoints[editPointIndex].y;
                        }
                    }
                }
                Log.e("yoyoyo", "longJumpPoints[0].x:" + longJumpPoints[0].x + ",longJumpPoints[0].y:" + longJumpPoints[0].y);
            }
            break;
            default:
                break;
        }
        // A non-negative result means a corner is held; after a release, or a down that hit
        // nothing, it is -1.
        return editPointIndex;
    }

    /**
     * These are the clamping bounds in view units: right is set to the view width in initView, and
     * left stays 0.
     */
    private float greaterLeft = 0;

    private float greaterRight = 0;

    // Clamps x between the left bound and the scaled right bound
    private float boundaryJudgment(float x, float scale) {
        if (x < greaterLeft) {
            x = greaterLeft;
        }
        // The right limit is the width times the scale rounded to two decimals; width 2560 and
        // scale 0.75 give 1920, and any larger x becomes 1919, one unit inside.
        if ((double) x > greaterRight * Math.round(100 * scale) / 100.0) {
            x = new Double(greaterRight * Math.round(100 * scale) / 100.0 - 1).floatValue();
        }
        return x;
    }

    @Override
    public String getEditInfo() {
        // The format is "x0,y0;x1,y1;x2,y2;x3,y3;width;height".
        String str = longJumpPoints[0].x + "," + longJumpPoints[0].y + ";";
        str += longJumpPoints[1].x + "," + longJumpPoints[1].y + ";";
        str += longJumpPoints[2].x + "," + longJumpPoints[2].y + ";";
        str += longJumpPoints[3].x + "," + longJumpPoints[3].y + ";";
        str += viewWidth + ";";
        str += viewHeight;
        return str;
    }

    @Override
    public void initView(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        greaterRight = viewWidth;
        longJumpPoints = new PointF[4];
        // Defaults scale a 2560-wide layout. At 2560x1440, lineOffsetY is 212, lineOffsetX 106 and
        // lineSourceY about 260.1, giving corners about (500,1073.9), (2060,1073.9), (212,1334)
        // and (2348,1334). Only lineOffsetY and startLeftX use int division.
        float lineOffsetY = 212 * viewWidth / 2560;
        float lineOffsetX = lineOffsetY / 2;
        float lineSourceY = (viewWidth - 2 * lineOffsetY) * 260 / 2135;
        float startLeftX = 500 * viewWidth / 2560;
        longJumpPoints[0] = new PointF(startLeftX, h - lineOffsetX - lineSourceY);
        longJumpPoints[1] = new PointF(w - startLeftX, h - lineOffsetX - lineSourceY);
        longJumpPoints[2] = new PointF(lineOffsetY, h - lineOffsetX);
        longJumpPoints[3] = new PointF(w - lineOffsetY, h - lineOffsetX);
        // getData gets the defaults, and its result replaces them, so corners saved on an earlier
        // release take over.
        longJumpPoints = (PointF[]) SharedPreferencesUtil.getInstance(mContext).getData("longJump", longJumpPoints);
    }

    private Paint touchPaint;

    private Paint paintLine = new Paint();

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until setIsDraw(true).
        if (!isDraw) return;
        if (longJumpPoints != null) {
            canvas.drawLine(longJumpPoints[0].x, longJumpPoints[0].y, longJumpPoints[1].x, longJumpPoints[1].y, paintLine);
            canvas.drawLine(longJumpPoints[0].x, longJumpPoints[0].y, longJumpPoints[2].x, longJumpPoints[2].y, paintLine);
            canvas.drawLine(longJumpPoints[2].x, longJumpPoints[2].y, longJumpPoints[3].x, longJumpPoints[3].y, paintLine);
            canvas.drawLine(longJumpPoints[1].x, longJumpPoints[1].y, longJumpPoints[3].x, longJumpPoints[3].y, paintLine);

            // Each corner gets a 5-pixel green ring that marks where it can be grabbed.
            for (PointF pt : longJumpPoints) {
                canvas.drawCircle(pt.x, pt.y, 5, touchPaint);
            }
        }
    }

}
