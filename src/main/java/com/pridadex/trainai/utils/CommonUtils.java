/*
 * Static geometry helpers that turn pose landmarks or points into angles in degrees, plus small
 * helpers for summing floats, saving a bitmap and hit-testing a point. The elbow, knee and
 * arm-body helpers choose the left or right landmark set by comparing the in-frame likelihood of
 * landmarks 23 and 24, then pass the chosen three landmarks to the landmark getAngle. Every
 * getAngle overload measures at its second argument. The landmark overload uses atan2 differences,
 * and the others use the arc cosine of the normalised dot product; both give 0 to 180.
 */
package com.pridadex.trainai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CommonUtils {

    /**
     * The angle is measured at firstPoint, not at vertex: both vectors start from firstPoint. The
     * result is the smaller |atan2 difference|, which ranges 0..180. Directions of 170° and -170° give 20.
     * Returns 0 if any point is null.
     */
    public static double getAngle(PoseLandmarkNew vertex, PoseLandmarkNew firstPoint, PoseLandmarkNew secondPoint) {
        if (vertex == null || firstPoint == null || secondPoint == null) {
            return 0;
        }
        double px1 = vertex.getPosition().x - firstPoint.getPosition().x;
        double py1 = vertex.getPosition().y - firstPoint.getPosition().y;
        double px2 = secondPoint.getPosition().x - firstPoint.getPosition().x;
        double py2 = secondPoint.getPosition().y - firstPoint.getPosition().y;
        double anGle1 = Math.atan2(py1, px1);
        double anGle2 = Math.atan2(py2, px2);
        double included_angle = Math.abs(Math.toDegrees(anGle2 - anGle1));
        return included_angle > 180 ? 360 - included_angle : included_angle;
    }

    // 两点连线与水平方向的夹角
    public static double getAngleLevel(PoseLandmarkNew vertex, PoseLandmarkNew orientation) {
        if (vertex == null || orientation == null) {
            return 0;
        }
        // The reference vector (200, 0) has direction 0, so the result is the absolute direction
        // of the vector from orientation to vertex, 0 to 180. With vertex (0,0) and orientation
        // (10,10), atan2(-10,-10) is -135 degrees, giving 135. Unlike getHorizontalAngle, it tells
        // left-pointing lines from right-pointing ones.
        double px1 = 200;
        double py1 = 0;
        double px2 = vertex.getPosition().x - orientation.getPosition().x;
        double py2 = vertex.getPosition().y - orientation.getPosition().y;
        double anGle1 = Math.atan2(py1, px1);
        double anGle2 = Math.atan2(py2, px2);
        double included_angle = anGle1 - anGle2;
        return Math.abs(Math.toDegrees(included_angle));
    }

    /**
     * Measures the angle at vertex. When vertex coincides with either other point, one length is
     * zero, the division gives NaN, and so does the result.
     */
    public static double getAngle(PointF firstPoint, PointF vertex, PointF secondPoint) {
        float dx1 = firstPoint.x - vertex.x;
        float dy1 = firstPoint.y - vertex.y;
        float dx2 = secondPoint.x - vertex.x;
        float dy2 = secondPoint.y - vertex.y;

        double angle = Math.acos((dx1 * dx2 + dy1 * dy2) / (Math.sqrt(dx1 * dx1 + dy1 * dy1) * Math.sqrt(dx2 * dx2 + dy2 * dy2)));

        return Math.toDegrees(angle);
    }

    /**
     * Same calculation on landmarks looked up by index, with the middle index as the vertex. First
     * at (1,0) and second at (0,1) relative to the vertex give 90.
     */
    public static double getAngle(PoseNew poseNew, int firstPoint, int vertex, int secondPoint) {
        float dx1 = poseNew.getPoseLandmark(firstPoint).getPosition().x - poseNew.getPoseLandmark(vertex).getPosition().x;
        float dy1 = poseNew.getPoseLandmark(firstPoint).getPosition().y - poseNew.getPoseLandmark(vertex).getPosition().y;
        float dx2 = poseNew.getPoseLandmark(secondPoint).getPosition().x - poseNew.getPoseLandmark(vertex).getPosition().x;
        float dy2 = poseNew.getPoseLandmark(secondPoint).getPosition().y - poseNew.getPoseLandmark(vertex).getPosition().y;

        double angle = Math.acos((dx1 * dx2 + dy1 * dy2) / (Math.sqrt(dx1 * dx1 + dy1 * dy1) * Math.sqrt(dx2 * dx2 + dy2 * dy2)));

        return Math.toDegrees(angle);
    }

    // 顶点到两点连线的有向夹角，范围 -180..180
    public static double getDirectedAngle(PoseNew poseNew, int firstPoint, int vertex, int secondPoint) {
        PointF v = poseNew.getPoseLandmark(vertex).getPosition();
        float dx1 = poseNew.getPoseLandmark(firstPoint).getPosition().x - v.x;
        float dy1 = poseNew.getPoseLandmark(firstPoint).getPosition().y - v.y;
        float dx2 = poseNew.getPoseLandmark(secondPoint).getPosition().x - v.x;
        float dy2 = poseNew.getPoseLandmark(secondPoint).getPosition().y - v.y;
        // atan2 of the cross and dot products gives the signed turn from the first vector to the
        // second. The turn from (1,0) to (0,1) gives +90, which is a clockwise turn on image
        // coordinates with y pointing down.
        return Math.toDegrees(Math.atan2(dx1 * dy2 - dy1 * dx2, dx1 * dx2 + dy1 * dy2));
    }

    // 两点连线与水平线的夹角，范围 0..90
    public static double getHorizontalAngle(PointF p1, PointF p2) {
        // (0,0) to (-3,3) gives 45, the same as (0,0) to (3,-3), because both differences are
        // taken as absolute values.
        return Math.toDegrees(Math.atan2(Math.abs(p2.y - p1.y), Math.abs(p2.x - p1.x)));
    }

    public static PointF getMiddlePoint(PointF p1, PointF p2) {
        return new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }

    /**
     * A null list sums to 0; a null element throws on unboxing.
     */
    public static float sumFloatList(List<Float> list) {
        float sum = 0;
        if (list != null) {
            for (Float value : list) {
                sum += value;
            }
        }
        return sum;
    }

    // 23/24 为左右髋，取可信度较高的一侧计算
    public static double getElbowAngle(PoseNew poseNew) {
        // A tie goes to the landmark-24 side.
        if (poseNew.getPoseLandmark(23).getInFrameLikelihood() > poseNew.getPoseLandmark(24).getInFrameLikelihood()) {
            // Measured at landmark 13 between 11 and 15, because the landmark getAngle measures at
            // its second argument.
            return CommonUtils.getAngle(poseNew.getPoseLandmark(11), poseNew.getPoseLandmark(13), poseNew.getPoseLandmark(15));
        } else {
            return CommonUtils.getAngle(poseNew.getPoseLandmark(12), poseNew.getPoseLandmark(14), poseNew.getPoseLandmark(16));
        }
    }

    public static double getKneeAngle(PoseNew poseNew) {
        if (poseNew.getPoseLandmark(23).getInFrameLikelihood() > poseNew.getPoseLandmark(24).getInFrameLikelihood()) {
            // Measured at 25 between 23 and 27, or at 26 between 24 and 28 on the other side.
            return CommonUtils.getAngle(poseNew.getPoseLandmark(23), poseNew.getPoseLandmark(25), poseNew.getPoseLandmark(27));
        } else {
            return CommonUtils.getAngle(poseNew.getPoseLandmark(24), poseNew.getPoseLandmark(26), poseNew.getPoseLandmark(28));
        }
    }

    public static double getArmBodyAngle(PoseNew poseNew) {
        if (poseNew.getPoseLandmark(23).getInFrameLikelihood() > poseNew.getPoseLandmark(24).getInFrameLikelihood()) {
            // Measured at 11 between 13 and 23, or at 12 between 14 and 24 on the other side.
            return CommonUtils.getAngle(poseNew.getPoseLandmark(13), poseNew.getPoseLandmark(11), poseNew.getPoseLandmark(23));
        } else {
            return CommonUtils.getAngle(poseNew.getPoseLandmark(14), poseNew.getPoseLandmark(12), poseNew.getPoseLandmark(24));
        }
    }

    /**
     * Returns true for any existing path, whether file or directory. Otherwise it creates the
     * directory chain and returns whether mkdirs succeeded.
     */
    public static boolean fileIsExist(String rootpath) {
        File targetPath = new File(rootpath);
        // 判断保存的文件夹是否存在
        if (targetPath.exists()) {
            return true;
        } else {
            return targetPath.mkdirs();
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to img/fileName under the app's external cache
     * directory, replacing any file of that name. The composed path is returned in every case,
     * even when the directory could not be made or the write threw.
     */
    public static String saveBitmap(String fileName, Bitmap bitmap, Context context) {
        String targetPath = context.getExternalCacheDir().getAbsolutePath() + "/img/";
        Boolean bool = fileIsExist(targetPath);
        File file;
        if (!bool) {
            Log.e("Save Bitmap", "TargetPath isn't exist");
        } else {
            file = new File(targetPath, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return targetPath + fileName;
    }

    /**
     * Hit-tests an open 100-by-100 square centred on (startX, startY). With start (100,100), a
     * point at (149,100) is inside and one at (150,100) is outside.
     */
    public static boolean isRangeOfView(float startX, float startY, float pointX, float pointY) {
        // 判断坐标是否在控件范围内
        return pointX > startX - 50 && pointX < startX + 50
                && pointY > startY - 50 && pointY < startY + 50;
    }
}
