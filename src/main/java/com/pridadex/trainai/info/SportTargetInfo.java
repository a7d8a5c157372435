/*
 * Tracks one measured value across video frames and keeps the frame, a pose copy and the frame
 * time at which the value reached its extreme: the largest for type 1, the smallest for type 2.
 * The upData overloads feed values in. The first call seeds the state. Later calls react only when
 * the value moves by more than 2 from the last counted value. Three counted changes in a row that
 * do not improve the extreme set saveTarget and freeze the result. saveTargetBitmap can mark the
 * chosen landmarks on the kept frame and writes it to storage on a background thread.
 * getTargetInfo and addToTargetMap package the name, value and image path.
 */
package com.pridadex.trainai.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.opengl.YuvToRgbConverter;
import com.pridadex.trainai.utils.CommonUtils;

import java.util.Map;

public class SportTargetInfo {

    /**
     * Any value below -100000 means no value has been seen yet; both upData variants test for this
     * to seed their state on the first call.
     */
    public double lastTargetValue = -100001;
    public double targetValue = 0;
    public String targetName = "";
    /**
     * With any value other than 1 or 2 the extreme never moves after seeding, so every counted
     * change goes to countChange.
     */
    private int targetType = 0;
    public Bitmap frameImage;
    public byte[] frameBitmapByte;
    public int frameBitmapWidth;
    public int frameBitmapHeight;
    public PoseNew pose;
    private Paint pointPaint;
    private Paint linePaint;
    private Context mContext;
    private int poseIndex1;
    private int poseIndex2;
    private int poseIndex3;
    private boolean addPoint = false;

    /**
     * Counts consecutive counted changes that did not improve the extreme; it is reset to 0 on
     * each improvement.
     */
    private int countChange = 0;
    /**
     * Once true, upData stops changing the kept value, frame and pose.
     */
    public boolean saveTarget = false;

    public String saveTargetImagePath;
    public long frameTime = -1;

    public int changeCount = 0;

    public TargetInfo getTargetInfo() {
        TargetInfo targetInfo = new TargetInfo();
        targetInfo.val = String.valueOf(targetValue);
        targetInfo.targetName = targetName;
        targetInfo.imagePath = saveTargetImagePath;
        return targetInfo;
    }

    /**
     * The entry is keyed by targetName, so an existing entry with the same name is replaced.
     */
    public void addToTargetMap(Map<String, TargetInfo> map) {
        TargetInfo targetInfo = new TargetInfo();
        targetInfo.val = String.valueOf(targetValue);
        targetInfo.targetName = targetName;
        targetInfo.imagePath = saveTargetImagePath;
        map.put(targetName, targetInfo);
    }

    /**
     * 目标分析
     *
     * @param context
     * @param targetName 目标key
     * @param targetType 目标类型 1：检测最大值 2：检测最小值
     */
    public SportTargetInfo(Context context, String targetName, int targetType) {
        mContext = context;
        this.targetType = targetType;
        this.targetName = targetName;
    }

    /**
     * 目标分析，保存图像时标出所给的关键点
     *
     * @param context
     * @param targetName  目标key
     * @param targetType  目标类型 1：检测最大值 2：检测最小值
     * @param poseIndex1
     * @param poseIndex2
     * @param poseIndex3: -1：取点1的x与点2的y作为第三点
     */
    public SportTargetInfo(Context context, String targetName, int targetType, int poseIndex1, int poseIndex2, int poseIndex3) {
        mContext = context;
        this.targetName = targetName;
        this.targetType = targetType;
        this.poseIndex1 = poseIndex1;
        this.poseIndex2 = poseIndex2;
        this.poseIndex3 = poseIndex3;
        addPoint = true;
    }

    /**
     * Example for type 1 with inputs 10, 13, 14, 11, 7, 3: 10 seeds both values. 13 differs by 3
     * and beats 10, so it is kept. 14 and 11 differ from 13 by only 1 and 2, so they are ignored.
     * 7 and 3 are counted but do not improve, so countChange reaches 2, and one more such value
     * sets saveTarget.
     */
    public void upData(double newValue, Bitmap frameImage, PoseNew pose, long frameTime) {
        if (lastTargetValue < -100000) {
            lastTargetValue = newValue;
            targetValue = newValue;

            Bitmap.Config config = frameImage.getConfig();
            // The copy is mutable, which saveTargetBitmap needs for drawing on it with a Canvas;
            // ARGB_8888 is used when the source reports no config.
            this.frameImage = frameImage.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
            if (pose != null) {
                this.pose = pose.deepCopy();
            }
            this.frameTime = frameTime;
        }
        // The gap is measured against the last counted value, not the extreme, so small steps add
        // up until they exceed 2.
        if (Math.abs(lastTargetValue - newValue) > 2 && !saveTarget) {
            if ((targetType == 1 && newValue > targetValue) || (targetType == 2 && newValue < targetValue)) {
                Bitmap.Config config = frameImage.getConfig();
                this.frameImage = frameImage.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
                if (pose != null) {
                    this.pose = pose.deepCopy();
                }
                this.frameTime = frameTime;
                targetValue = newValue;
                countChange = 0;
                changeCount++;
            } else {
                this.countChange++;
                // The result is frozen only if a frame has actually been kept.
                if (this.frameImage != null && countChange >= 3) {
                    saveTarget = true;
                }
            }
            lastTargetValue = newValue;

        }
    }

    public void upData(double newValue, Bitmap frameImage, PoseNew pose) {
        upData(newValue, frameImage, pose, -1);
    }

    public void upData(double newValue, byte[] frameImage, int w, int h, PoseNew pose) {
        upData(newValue, frameImage, w, h, pose, -1);
    }

    /**
     * The byte array is stored by reference and not copied, so later writes to it by the caller
     * change the kept frame.
     */
    public void upData(double newValue, byte[] frameImage, int w, int h, PoseNew pose, long frameTime) {
        if (lastTargetValue < -100000) {
            lastTargetValue = newValue;
            targetValue = newValue;
            this.frameBitmapByte = frameImage;
            this.frameBitmapWidth = w;
            this.frameBitmapHeight = h;

            if (pose != null) {
                this.pose = pose.deepCopy();
            }
            this.frameTime = frameTime;
        }
        if (Math.abs(lastTargetValue - newValue) > 2 && !saveTarget) {
            if ((targetType == 1 && newValue > targetValue) || (targetType == 2 && newValue < targetValue)) {
                this.frameBitmapByte = frameImage;

                this.frameBitmapWidth = w;
                this.frameBitmapHeight = h;
                if (pose != null) {
                    this.pose = pose.deepCopy();
                }
                this.frameTime = frameTime;
                targetValue = newValue;
                countChange = 0;
                changeCount++;
            } else {
                this.countChange++;
                if (this.frameBitmapByte != null && this.countChange >= 3) {
                    saveTarget = true;
                }
            }
            lastTargetValue = newValue;

        }
    }

    /**
     * Converts the stored bytes on every call; this only gives a frame after a byte-based upData
     * call.
     */
    public Bitmap getFrameImage() {
        return YuvToRgbConverter.convertRGBAToBitmap(this.frameBitmapByte, this.frameBitmapWidth, this.frameBitmapHeight);
    }

    /**
     * 保存目标图像
     *
     * @return 图像保存路径
     */
    public String saveTargetBitmap() {
        // The timestamp makes each call's file name distinct.
        final String fileName = targetName + System.currentTimeMillis() + ".jpg";
        if ("long_jump_end_low_ground".equals(targetName)) {
            Log.e("hz====", "poseIndex1    " + poseIndex1 + " poseIndex2  " + poseIndex2 + "poseIndex3  " + poseIndex3);
        }

        // The file is written off the calling thread, so it may not exist yet when this method
        // returns; the thread then replaces saveTargetImagePath with what saveBitmap returns.
        new Thread(() -> {

            // A frame kept as bytes is converted first; otherwise the frame kept as a Bitmap is
            // saved.
            if (frameBitmapByte != null || frameImage != null) {
                if (frameBitmapByte != null) {
                    // When both forms are set, the bytes win and overwrite the stored Bitmap.
                    frameImage = YuvToRgbConverter.convertRGBAToBitmap(frameBitmapByte, frameBitmapWidth, frameBitmapHeight);
                }

                if (pose != null && addPoint) {
                    Canvas canvas = new Canvas(frameImage);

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
                    PointF point3;
                    // With -1, the third point takes point 1's x and point 2's y, giving a
                    // right-angle corner below or above point 2.
                    if (poseIndex3 == -1) {
                        point3 = new PointF(pose.getPoseLandmark(poseIndex1).getPosition().x, pose.getPoseLandmark(poseIndex2).getPosition().y);
                    } else {
                        point3 = pose.getPoseLandmark(poseIndex3).getPosition();
                    }

                    // Lines run from point 1 to point 2 and from point 2 to point 3, so the marked
                    // angle sits at point 2.
                    canvas.drawLine(pose.getPoseLandmark(poseIndex1).getPosition().x, pose.getPoseLandmark(poseIndex1).getPosition().y,
                            pose.getPoseLandmark(poseIndex2).getPosition().x, pose.getPoseLandmark(poseIndex2).getPosition().y, linePaint);

                    canvas.drawLine(pose.getPoseLandmark(poseIndex2).getPosition().x, pose.getPoseLandmark(poseIndex2).getPosition().y,
                            point3.x, point3.y, linePaint);
                    canvas.drawCircle(pose.getPoseLandmark(poseIndex1).getPosition().x, pose.getPoseLandmark(poseIndex1).getPosition().y, 5, pointPaint);
                    canvas.drawCircle(pose.getPoseLandmark(poseIndex2).getPosition().x, pose.getPoseLandmark(poseIndex2).getPosition().y, 5, pointPaint);
                    canvas.drawCircle(point3.x, point3.y, 5, pointPaint);
                    // The value is rounded to a whole number and drawn 30 pixels above point 2
                    // with a degree sign.
                    canvas.drawText(String.format("%.0f", targetValue) + "°", pose.getPoseLandmark(poseIndex2).getPosition().x,
                            pose.getPoseLandmark(poseIndex2).getPosition().y - 30, pointPaint);
                }

                saveTargetImagePath = CommonUtils.saveBitmap(fileName, frameImage, mContext);
                Log.e("hz====", "save " + saveTargetImagePath);
            }
        }).start();
        // Returned at once, built from the external cache directory and the file name, without
        // waiting for the background save.
        saveTargetImagePath = mContext.getExternalCacheDir().getAbsolutePath() + "/img/" + fileName;
        return saveTargetImagePath;
    }

}
