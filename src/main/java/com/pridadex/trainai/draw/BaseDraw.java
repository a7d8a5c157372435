/*
 * Base overlay drawer for one sport label. It holds the context, the label, a draw flag, edit text
 * and the view size. Its initView and onDraw do nothing, and its onTouch grabs no point.
 * Subclasses override these methods, and Builder picks the subclass from the label.
 */
package com.pridadex.trainai.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public class BaseDraw {
    public int sportsLabel;

    protected boolean isDraw = false;

    public Context mContext;

    public BaseDraw(Context con, int label) {
        this.mContext = con;
        this.sportsLabel = label;
    }

    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    public boolean getIsDraw() {
        return isDraw;
    }

    protected String editInfo = "";

    public String getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(String str) {
        editInfo = str;
    }

    /**
     * These hold the view size; subclasses set them in initView and report them in getEditInfo.
     */
    protected int viewWidth;
    protected int viewHeight;

    public void initView(int w, int h) {

    }

    public void onDraw(Canvas canvas) {

    }

    /**
     * Returns the index of the point being dragged, or -1 when none is held; this version never
     * grabs a point.
     */
    public int onTouch(MotionEvent event, Rect rect, float scaleW, float scaleH, float shiftX, float shiftY) {

        return -1;
    }


    public static class Builder {
        /**
         * Labels 1, 5 and 101 get the skip rope, long jump and volleyball drawers; any other
         * label, such as 7, gets a plain BaseDraw that draws nothing.
         */
        public BaseDraw create(Context con, int label) {
            switch (label) {
                case 1:
                    return new SkipRopeDraw(con, label);
                case 5:
                    return new LongJumpDraw(con, label);
                case 101:
                    return new VolleyballDraw(con, label);
            }
            return new BaseDraw(con, label);
        }
    }
}
