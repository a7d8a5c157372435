/*
 * Composes bitmaps with Canvas: overlays a foreground on a background, scales both by a ratio
 * before overlaying, places two bitmaps side by side, resizes through a scale Matrix, and renders
 * a View into a new bitmap. The ratio-based combines rely on zoomImg for resizing. Each method
 * draws into a newly created bitmap rather than into its inputs.
 */
package com.pridadex.trainai.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

/**
 * 图像工具类
 */
public class BitmapUtils {
    //图片拼接相关。
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }

        // The output takes the background's size; the foreground is drawn at the origin, so any
        // part beyond the background's bounds is clipped.
        Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, 0, 0, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    //float zoombl为背景大小与前景高度的比例
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground, float zoombl) {
        if (background == null) {
            return null;
        }
        int w = foreground.getWidth();
        int h = foreground.getHeight();
        // Example with w=100, h=200 and zoombl=0.8: the background becomes 110x220 and the
        // foreground 100x240, drawn at y=-20, so the 100x200 output drops 20 px of foreground at
        // the top and 20 at the bottom.
        Bitmap bl1 = zoomImg(background, (int) (w + w * (1 - zoombl) / 2), (int) (h + h * (1 - zoombl) / 2));
        Bitmap bl2 = zoomImg(foreground, w, (int) (h + h * (1 - zoombl)));
        Log.e("view_info", w + "-" + h + "-" + bl1.getWidth() + "-" + bl1.getHeight() + "-" + zoombl);
        Bitmap map = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        canvas.drawBitmap(bl1, 0, 0, null);
        canvas.drawBitmap(bl2, 0, -h * (1 - zoombl) / 2, null);
        canvas.save();
        canvas.restore();
        return map;
    }
    //float zoombl为背景大小与前景高度的比例

    public static Bitmap combineBitmapRc(Bitmap background, Bitmap foreground, float zoombl) {
        if (background == null) {
            return null;
        }
        int w = foreground.getWidth();
        int h = foreground.getHeight();
        Bitmap bl1 = zoomImg(background, (int) (w + w * (1 - zoombl) / 2), (int) (h + h * (1 - zoombl) / 2));
        // Works like the previous method, but the foreground is 105 px taller and drawn 45 px
        // higher; with w=100, h=200 and zoombl=0.8 it becomes 100x345 at y=-65, losing 65 px at
        // the top and 80 at the bottom.
        Bitmap bl2 = zoomImg(foreground, w, (int) (h + h * (1 - zoombl)) + 105);
        Log.e("view_info", w + "-" + h + "-" + bl1.getWidth() + "-" + bl1.getHeight() + "-" + zoombl);
        Bitmap map = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        canvas.drawBitmap(bl1, 0, 0, null);
        canvas.drawBitmap(bl2, 0, -h * (1 - zoombl) / 2 - 45, null);
        canvas.save();
        canvas.restore();
        return map;
    }


    public static Bitmap combineBitmapLeftAndRight(int w, int h, Bitmap leftBitmap, Bitmap RightBitmap) {
        if (leftBitmap == null) {
            return null;
        }
        Bitmap map = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        canvas.drawBitmap(leftBitmap, 0, 0, null);
        // The right bitmap starts where the left one ends; the caller sets the canvas size, so
        // anything wider or taller than w and h is clipped.
        canvas.drawBitmap(RightBitmap, leftBitmap.getWidth(), 0, null);
        canvas.save();
        canvas.restore();
        return map;
    }

    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // Scale is target over source per axis, e.g. 200x100 to 100x50 gives 0.5 on both;
        // createBitmap with filter true smooths the result.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    public static Bitmap zoomImg(Bitmap bm, float bl) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 得到新的图片
        Bitmap zoomBm = zoomImg(bm, bm.getWidth(), (int) (bm.getHeight() * bl));
        Matrix matricZoom = new Matrix();
        matricZoom.postScale(1, bl);
        Log.e("view_info_d", (int) (height * (1 - bl) / 2) + "--" + height + "-" + zoomBm.getHeight());

        Bitmap map = zoomBm;
        return map;
    }

    //获取当前的view显示出来效果
    public static Bitmap getCurCanvas(View view) {
        // The view must already have a nonzero laid-out size, since createBitmap rejects zero
        // width or height.
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        view.draw(canvas);
        canvas.save();
        canvas.restore();
        return bm;
    }

    //获取当前的view显示出来效果
    public static Bitmap getCurCanvas(View view, Matrix mMatrix) {
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // The matrix transforms everything the view draws, while the output keeps the view's size,
        // so content moved outside it is clipped.
        canvas.setMatrix(mMatrix);
        view.draw(canvas);
        canvas.save();
        canvas.restore();
        return bm;
    }
}
