/*
 * Draws two yellow segments, points 0-1 and 2-3, whose four end points the user can drag. initView
 * builds defaults from the view size, then keeps what SharedPreferencesUtil returns for
 * "volleyball". onTouch maps each touch into view coordinates, grabs a point on down, moves it on
 * move and saves all points on up. onDraw draws whether or not isDraw is set.
 */
package com.pridadex.trainai.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.SharedPreferencesUtil;

public class VolleyballDraw extends BaseDraw {

    /**
     * End points in view coordinates; null until initView runs.
     */
    private PointF[] line;

    public VolleyballDraw(Context con, int label) {
        super(con, label);
    }

    private float touchX = 0;

    private float touchY = 0;

    private float touchDownX;
    private float touchDownY;

    private int editPointIndex = -1;

    @Override
    public int onTouch(MotionEvent event, Rect r, float scaleW, float scaleH, float shiftX, float shiftY) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = touchX;
                touchDownY = touchY;
                // The loop has no break, so when several points are in range the last one is
                // chosen.
                for (int i = 0; i < line.length; i++) {
                    if (CommonUtils.isRangeOfView(line[i].x, line[i].y,
                            (touchDownX - shiftX) * scaleW, (touchDownY - shiftY) * scaleH)) {
                        editPointIndex = i;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                editPointIndex = -1;
                // Every release saves all four points, even when none was held.
                SharedPreferencesUtil.getInstance(mContext).putData("volleyball", line);
                break;
            case MotionEvent.ACTION_MOVE:
                if (editPointIndex >= 0) {
                    // Points move freely here, with no clamping to the view.
                    line[editPointIndex].x = (touchX - shiftX) * scaleW;
                    line[editPointIndex].y = (touchY - shiftY) * scaleH;
                }
                break;
            default:
                break;
        }
        return editPointIndex;
    }

    @Override
    public String getEditInfo() {
        // Same "x,y;" list of four points followed by width and height as the long jump drawer.
        String str = line[0].x + "," + line[0].y + ";";
        str += line[1].x + "," + line[1].y + ";";
        str += line[2].x + "," + line[2].y + ";";
        str += line[3].x + "," + line[3].y + ";";
        str += viewWidth + ";";
        str += viewHeight;
        return str;
    }


    @Override
    public void initView(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        line = new PointF[4];
        // These use int division: at 1920x1080 the segments are (1280,360)-(1920,360) and
        // (1056,720)-(960,1030).
        line[0] = new PointF(w * 2 / 3, h / 3);
        line[1] = new PointF(w, h / 3);
        line[2] = new PointF(w * 55 / 100, h * 2 / 3);
        line[3] = new PointF(w / 2, h - 50);
        line = (PointF[]) SharedPreferencesUtil.getInstance(mContext).getData("volleyball", line);
    }

    private Paint paintLine;

    @Override
    public void onDraw(Canvas canvas) {
        // The paint is built once, on the first draw, so its stroke width (canvas width / 200, 9.6
        // at 1920) stays fixed if the canvas later changes size.
        if (paintLine == null) {
            paintLine = new Paint();
            paintLine.setStrokeWidth(canvas.getWidth() / 200f);
            paintLine.setColor(Color.YELLOW);
            paintLine.setAlpha(88);
            paintLine.setAntiAlias(true);
        }
        if (line != null) {
            canvas.drawLine(line[0].x, line[0].y, line[1].x, line[1].y, paintLine);
            canvas.drawLine(line[2].x, line[2].y, line[3].x, line[3].y, paintLine);
        }
    }

}
