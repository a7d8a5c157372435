/*
 * Keeps one frame, either as a mutable Bitmap copy or as raw RGBA bytes with their size, plus a
 * deep copy of its pose and a timestamp. getBodyArea turns the landmarks into a padded box clamped
 * to the frame, and the crop helpers and trajectoryBitmap build on it. The save methods compose a
 * path under the external cache img folder and write the image on a new thread, so the path exists
 * before its file does. Byte-based methods read bitmapByte, which only the second constructor
 * sets.
 */
package com.pridadex.trainai.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.pridadex.trainai.model.PoseLandmark;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.CommonUtils;
import com.pridadex.trainai.utils.CropImageObject;
import com.hz.ai.NPULib;

import java.util.ArrayList;
import java.util.List;

public class SportCacheInfo {

    public Bitmap frameImage;

    private byte[] bitmapByte;
    private int bitmapWidth, bitmapHeight;

    public PoseNew pose;

    public long frameTime = -1;

    private YuvToRgbConverter yuvToRgbConverter;

    public SportCacheInfo(Bitmap image, PoseNew pose, long frameTime) {
        Bitmap.Config config = image.getConfig();
        if (config == null)
            config = Bitmap.Config.ARGB_8888;
        // The copy is mutable and detached from the caller's bitmap; when getConfig reports null,
        // ARGB_8888 is used so the copy still has a valid format.
        this.frameImage = image.copy(config, true);
        this.pose = pose.deepCopy();
        this.frameTime = frameTime;
    }

    /**
     * The byte array is kept by reference, not copied, so the caller must not refill it while this
     * object is in use; the pose, by contrast, is deep-copied.
     */
    public SportCacheInfo(byte[] bitmapByte, int bitmapWidth, int bitmapHeight, PoseNew pose, long frameTime) {
        this.bitmapByte = bitmapByte;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        this.pose = pose.deepCopy();
        this.frameTime = frameTime;
    }

    public Bitmap getFrameImage() {
        return YuvToRgbConverter.convertRGBAToBitmap(bitmapByte, bitmapWidth, bitmapHeight);
    }

    public Rect getBodyArea() {

        // Extremes start at 10000 and 0; with no landmarks they stay there and the rectangle comes
        // out with left greater than right. Positions are truncated to int.
        int minx = 10000, maxx = 0, miny = 10000, maxy = 0;
        for (PoseLandmark poseLandmark : pose.getAllPoseLandmarks()) {
            if (poseLandmark.getPosition().x < minx) {
                minx = (int) poseLandmark.getPosition().x;
            }
            if (poseLandmark.getPosition().x > maxx) {
                maxx = (int) poseLandmark.getPosition().x;
            }
            if (poseLandmark.getPosition().y < miny) {
                miny = (int) poseLandmark.getPosition().y;
            }
            if (poseLandmark.getPosition().y > maxy) {
                maxy = (int) poseLandmark.getPosition().y;
            }
        }
        // Pads 20% of the width and 15% of the height per side, then clamps: x 100..300 gives
        // 60..340, y 50..450 gives top -10 clamped to 0 and bottom 510.
        int x_padding = (int) ((maxx - minx) * 0.2f);
        int y_padding = (int) ((maxy - miny) * 0.15f);
        int minx_p = Math.max(0, minx - x_padding);
        int maxx_p = Math.min(bitmapWidth, maxx + x_padding);
        int miny_p = Math.max(0, miny - y_padding);
        int maxy_p = Math.min(bitmapHeight, maxy + y_padding);
        Rect bodyArea = new Rect(minx_p, miny_p, maxx_p, maxy_p);
        return bodyArea;
    }

    public CropImageObject getBodyAreaBitmap() {
        CropImageObject cropImageObject = new CropImageObject();

        Rect bodyArea = getBodyArea();
        // The target bitmap has the crop's exact size and the destination rect matches it, so
        // drawBitmap copies the bodyArea region at 1:1 with no scaling.
        Bitmap bitmap = Bitmap.createBitmap(bodyArea.width(), bodyArea.height(), Bitmap.Config.ARGB_8888);
        Rect target_size = new Rect(0, 0, bodyArea.width(), bodyArea.height());
        Bitmap frameBitmap = YuvToRgbConverter.convertRGBAToBitmap(bitmapByte, bitmapWidth, bitmapHeight);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(frameBitmap, bodyArea, target_size, null);

        cropImageObject.offsetX = bodyArea.left;
        cropImageObject.offsetY = bodyArea.top;
        cropImageObject.bitmap = bitmap;
        cropImageObject.cropWidth = bodyArea.width();
        cropImageObject.cropHeight = bodyArea.height();

        return cropImageObject;
    }

    public CropImageObject getBodyAreaInfo() {
        CropImageObject cropImageObject = new CropImageObject();
        Rect bodyArea = getBodyArea();
        cropImageObject.offsetX = bodyArea.left;
        cropImageObject.offsetY = bodyArea.top;
        cropImageObject.cropWidth = bodyArea.width();
        cropImageObject.cropHeight = bodyArea.height();
        return cropImageObject;
    }

    /**
     * The path is composed and returned at once; the thread writes the image later, and writes
     * nothing when bitmapByte is null.
     */
    public String saveTargetBitmap(Context context, String typeName) {
        String filename = typeName + System.currentTimeMillis() + ".jpg";
        String saveTargetImagePath = context.getExternalCacheDir().getAbsolutePath() + "/img/" + filename;
        new Thread(() -> {
            if (bitmapByte != null) {
                Bitmap bitmap = YuvToRgbConverter.convertRGBAToBitmap(bitmapByte, bitmapWidth, bitmapHeight);
                CommonUtils.saveBitmap(filename, bitmap, context);
                Log.e("hz====","save "+saveTargetImagePath);
            }
        }).start();
        return saveTargetImagePath;
    }

    public String saveTargetImagePath = null;
    public double targetValue;

    private Paint pointPaint;
    private Paint linePaint;

    public String saveTargetBitmap(Context context, String typeName, int targetP1, int targetP2, int targetP3) {
        String filename = typeName + System.currentTimeMillis() + ".jpg";
        saveTargetImagePath = context.getExternalCacheDir().getAbsolutePath() + "/img/" + filename;

        // With targetP3 of -1 the third point takes P1's x and P2's y, so the second drawn segment
        // runs horizontally from P2 to P1's column as a reference line.
        PointF target3 = targetP3 == -1 ? new PointF(pose.getPoseLandmark(targetP1).getPosition().x, pose.getPoseLandmark(targetP2).getPosition().y) : pose.getPoseLandmark(targetP3).getPosition();
        // targetValue is computed on the calling thread, so it is ready when this method returns
        // even though the annotated image is not.
        targetValue = CommonUtils.getAngle(pose.getPoseLandmark(targetP1).getPosition(), pose.getPoseLandmark(targetP2).getPosition(), target3);
        new Thread(() -> {
            if (bitmapByte != null) {
                Bitmap bitmap = YuvToRgbConverter.convertRGBAToBitmap(bitmapByte, bitmapWidth, bitmapHeight);
                CommonUtils.saveBitmap(filename, bitmap, context);

                Canvas canvas = new Canvas(bitmap);

                if (pointPaint == null) {
                    pointPaint = new Paint();
                    pointPaint.setStrokeWidth(5);
                    pointPaint.setColor(Color.GREEN);
                    pointPaint.setAntiAlias(true);
                    pointPaint.setTextSize(30);
                    pointPaint.setStyle(Paint.Style.FILL);
                }
                if (linePaint == null) {
                    linePaint = new Paint();
                    linePaint.setStrokeWidth(2);
                    linePaint.setColor(Color.BLUE);
                    linePaint.setAntiAlias(true);
                }

                canvas.drawLine(pose.getPoseLandmark(targetP1).getPosition().x, pose.getPoseLandmark(targetP1).getPosition().y, pose.getPoseLandmark(targetP2).getPosition().x, pose.getPoseLandmark(targetP2).getPosition().y, linePaint);
                canvas.drawLine(pose.getPoseLandmark(targetP2).getPosition().x, pose.getPoseLandmark(targetP2).getPosition().y, target3.x, target3.y, linePaint);
                canvas.drawCircle(pose.getPoseLandmark(targetP1).getPosition().x, pose.getPoseLandmark(targetP1).getPosition().y, 5f, pointPaint);
                canvas.drawCircle(pose.getPoseLandmark(targetP2).getPosition().x, pose.getPoseLandmark(targetP2).getPosition().y, 5f, pointPaint);
                canvas.drawCircle(target3.x, target3.y, 5f, pointPaint);

                // The angle is rounded to whole degrees, e.g. 87.6 becomes "88°", and drawn 30
                // pixels above P2.
                canvas.drawText(String.format("%.0f",targetValue)+"°",pose.getPoseLandmark(targetP2).getPosition().x, pose.getPoseLandmark(targetP2).getPosition().y-30f, pointPaint);

                CommonUtils.saveBitmap(filename, bitmap, context);

                Log.e("hz====","save "+saveTargetImagePath);
            }
        }).start();
        return saveTargetImagePath;
    }


    /**
     * Expects at least width*height*4 bytes in R, G, B, A order and packs each pixel into
     * Android's ARGB int; bytes (255, 0, 0, 128) become 0x80FF0000.
     */
    public Bitmap rgbaByteArrayToBitmap(byte[] rgbaByteArray, int width, int height) {
        // 创建一个空的 Bitmap 对象
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


        // 创建 ARGB 像素数组
        int[] pixels = new int[width * height];

        // 计算每个像素的 RGB 值并赋值给像素数组
        for (int i = 0; i < pixels.length; i++) {
            int r = rgbaByteArray[i * 4] & 0xFF;
            int g = rgbaByteArray[i * 4 + 1] & 0xFF;
            int b = rgbaByteArray[i * 4 + 2] & 0xFF;
            int a = rgbaByteArray[i * 4 + 3] & 0xFF;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }

        // 将像素数组应用到 Bitmap 对象
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // 返回 Bitmap 对象
        return bitmap;
    }

    /**
     * Holds deep copies of hip landmarks added by callers; trajectoryBitmap prepends the frame's
     * hip, uncopied, at index 0 and draws the path through them.
     */
    private List<PoseLandmark> trajectoryHipList = new ArrayList();

    public void addTrajectoryHipList(PoseLandmark right_hip) {
        trajectoryHipList.add(right_hip.deepCopy());
    }

    public List<PoseLandmark> getTrajectoryHipList() {
        return trajectoryHipList;
    }

    private static Paint touchPaint;

    /**
     * frame gives the output size and the starting hip, frame and s3 give body crops, s7's right
     * hip ends the path, and all three plus sportTargetInfo supply pixel bytes to the overlay.
     */
    public void trajectoryBitmap(Context context, SportCacheInfo frame, SportCacheInfo s3, SportCacheInfo s7, SportTargetInfo sportTargetInfo) {
        String filename = "trajectory" + System.currentTimeMillis() + ".jpg";
        saveTargetImagePath = context.getExternalCacheDir().getAbsolutePath() + "/img/" + filename;

        new Thread(() -> {
            yuvToRgbConverter = new YuvToRgbConverter(context);

            if (touchPaint == null) {
                touchPaint = new Paint();
                touchPaint.setTextSize(5);
                touchPaint.setColor(Color.parseColor("#8000ff00"));
                touchPaint.setAntiAlias(true);
                touchPaint.setStrokeWidth(3);
                touchPaint.setStyle(Paint.Style.STROKE);
            }

            CropImageObject cropImageObject3 = s3.getBodyAreaInfo();
            CropImageObject cropImageObject = frame.getBodyAreaInfo();
            // landmark 24: right hip
            PoseLandmark right_hip = s7.pose.getPoseLandmark(24);
            NPULib npuLib = new NPULib();
            int[] cropBox1 = new int[]{cropImageObject.offsetX, cropImageObject.offsetY, cropImageObject.cropWidth, cropImageObject.cropHeight};
            int[] cropBox3 = new int[]{cropImageObject3.offsetX, cropImageObject3.offsetY, cropImageObject3.cropWidth, cropImageObject3.cropHeight};
            // The four byte arrays are combined at frame's width and height, and the result is
            // then read as RGBA, four bytes per pixel.
            byte[] nv21ImageBytes = npuLib.image_overlay(frame.bitmapByte, s3.bitmapByte, s7.bitmapByte, sportTargetInfo.frameBitmapByte, frame.bitmapWidth, frame.bitmapHeight, cropBox1, cropBox3);
            Bitmap rgbaByteArrayToBitmap = rgbaByteArrayToBitmap(nv21ImageBytes, frame.bitmapWidth, frame.bitmapHeight);

            Canvas canvas = new Canvas(rgbaByteArrayToBitmap);
            trajectoryHipList.add(0, frame.pose.getPoseLandmark(24));
            // More than two entries means at least two hips besides frame's; with fewer, no path
            // is drawn but the image is still saved.
            if (trajectoryHipList.size() > 2) {
                Path path = new Path();
                int index = 0;
                PointF startPoint = new PointF(trajectoryHipList.get(index).getPosition().x, trajectoryHipList.get(index).getPosition().y);
                path.moveTo(startPoint.x, startPoint.y);
                index++;

                // smooth the hip trajectory with quadratic segments through the midpoints
                while (index < trajectoryHipList.size() - 1) {
                    PointF endPoint = new PointF(trajectoryHipList.get(index).getPosition().x, trajectoryHipList.get(index).getPosition().y);
                    PointF nextPoint = new PointF(trajectoryHipList.get(index + 1).getPosition().x, trajectoryHipList.get(index + 1).getPosition().y);
                    PointF controlPoint = new PointF((endPoint.x + nextPoint.x) / 2, (endPoint.y + nextPoint.y) / 2);
                    // Each stored hip is the quadratic control point and the midpoint to the next
                    // hip is the segment end, so the curve bends toward hips without passing
                    // through them.
                    path.quadTo(endPoint.x, endPoint.y, controlPoint.x, controlPoint.y);
                    index++;

                    // Stops once the next hip equals s7's right hip exactly; for [F, A, B, C] with
                    // B matching, one curve ends at the A–B midpoint and C is dropped.
                    if (right_hip.getPosition().x == nextPoint.x && right_hip.getPosition().y == nextPoint.y) {
                        break;
                    }
                }
                // Without an early break the loop never reaches the last list entry, so the path
                // always ends with a straight line to s7's hip, not to that entry.
                path.lineTo(right_hip.getPosition().x, right_hip.getPosition().y);
                canvas.drawPath(path, touchPaint);
            }

            // Replaces the path composed at the start with whatever saveBitmap returns, so readers
            // of saveTargetImagePath see the composed path until this thread finishes.
            saveTargetImagePath = CommonUtils.saveBitmap(filename, rgbaByteArrayToBitmap, context);
            Log.e("hz====", "trajectory " + saveTargetImagePath);
        }).start();
    }

}
