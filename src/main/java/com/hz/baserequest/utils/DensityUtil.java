/*
 * Converts between dp and px and reads screen width, height, density and status-bar height from
 * the display metrics of the Context returned by ShareContentProvider.getAppContent(), which each
 * of those methods calls anew. Two helpers work without it: one derives a text height from Paint
 * font metrics, and one resolves a View measure spec against a default size.
 */
package com.hz.baserequest.utils;

import android.graphics.Paint;
import android.view.View;

import com.hz.baserequest.base.ShareContentProvider;

public class DensityUtil {

    /**
     * 将dp转换为px
     *
     * @param dpValue
     * @return
     */

    public static int dip2px( float dpValue) {
        final float scale = ShareContentProvider.getAppContent().getResources().
                getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将px转换为dp
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(float pxValue) {
        final float scale = ShareContentProvider.getAppContent().getResources()
                .getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        return ShareContentProvider.getAppContent().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    public static int getScreenHeight() {
        return ShareContentProvider.getAppContent().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取statusBar高度
     *
     * @return
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, and the method then returns
        // 0.
        int resourceId = ShareContentProvider.getAppContent().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ShareContentProvider.getAppContent().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取屏幕密度
     *
     * @return
     */
    public static float getDensity() {
        return ShareContentProvider.getAppContent().getResources().getDisplayMetrics().density;
    }

    public static float measureTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //因为绘制文字是在baseline上的，而其之上与之下表示的大小可能不一样，比如有些没有尾巴的字母，只有baseline之上有大小
        //此代码也不收灰常标准的计算，如果要更为精确的计算，建议按照文字的组成分开计算，此代码只是适合大致计算
        float textHeight = Math.abs(fontMetrics.ascent) - fontMetrics.descent;
        return textHeight;
    }


    public static int measure(int measureSpec, int def) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        int result = def;
        // EXACTLY takes the spec size, AT_MOST caps def at it, and UNSPECIFIED keeps def; e.g. def
        // 200 under AT_MOST 150 gives 150.
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            result = Math.min(def, size);
        }
        return result;
    }
}
