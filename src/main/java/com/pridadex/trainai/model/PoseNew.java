/*
 * Holds one person's pose as landmarks in the 33-point layout. It is built from flat keypoint
 * arrays whose COCO-ordered points are placed through KEY_POINT_TO_33. Lookup by landmark type is
 * a linear scan, and deepCopy copies each landmark into a fresh list.
 */
package com.pridadex.trainai.model;

import com.pridadex.trainai.knn.PointF3D;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a set of pose landmarks that are estimated by the pose landmark model.
 */
public class PoseNew {

    /**
     * Stays empty when the array constructor finds no nonzero score, so getPoseLandmark then
     * returns null.
     */
    List<PoseLandmarkNew> list = new ArrayList<PoseLandmarkNew>();

    // COCO 顺序的关键点（26 点时 17..25 为头、颈、胯、左右大脚趾、左右小脚趾、左右脚跟）在 33 点中的序号，-1 为无对应
    private static final int[] KEY_POINT_TO_33 = {0, 2, 5, 7, 8, 11, 12, 13, 14, 15, 16, 23, 24, 25, 26, 27, 28,
            -1, -1, -1, 31, 32, -1, -1, 29, 30};

    public PoseNew() {
    }

    /**
     * 由姿态库输出的一个人的数组建姿态，坐标加上 (offsetX, offsetY)。数组有两种排列：
     * NPULib 的 Recognition 点为每点 4 个值（x、y、z、得分）共 17 或 26 点；
     * NCNNLib 为人体框 5 个值（左、上、右、下、得分）后每点 3 个值（x、y、得分），run_pose 给两块时取第一块。
     * 没有对应的点留在原点、可见度为 0；各点得分都为 0（库没写入人）时姿态为空。
     */
    public PoseNew(float[] data, float offsetX, float offsetY) {
        // A 68-float array gives count 17 and keeps the four-values-per-point layout. A 56-float
        // array (5 + 17×3) takes the three-value path with block 56 and count 17. A 112-float
        // array has (112-5)%3 = 2, so block is 56 and only the first 17 points are read. Capping
        // count at 26 keeps the index into KEY_POINT_TO_33 in range.
        int stride = 4, start = 0, count = data.length / 4;
        if (count != 17 && count != 26 || data.length % 4 != 0) {
            stride = 3;
            start = 5;
            int block = (data.length - 5) % 3 == 0 ? data.length : data.length / 2;
            count = Math.min((block - 5) / 3, KEY_POINT_TO_33.length);
        }
        boolean found = false;
        for (int i = 0; i < count; i++) {
            // The score is the last value of each point; one nonzero score anywhere marks the pose
            // as present.
            found |= data[start + i * stride + stride - 1] != 0;
        }
        if (!found) {
            return;
        }
        // Fills all 33 slots with an origin point and score 0, so indices without a COCO match
        // still resolve by type.
        for (int i = 0; i < 33; i++) {
            list.add(new PoseLandmarkNew(i, PointF3D.from(0, 0, 0), 0));
        }
        for (int i = 0; i < count; i++) {
            // Slots marked -1 have no place in the 33-point layout and are dropped.
            if (KEY_POINT_TO_33[i] < 0) {
                continue;
            }
            int at = start + i * stride;
            // Only the four-value layout carries z; the three-value layout gets 0.
            float z = stride == 4 ? data[at + 2] : 0;
            list.set(KEY_POINT_TO_33[i], new PoseLandmarkNew(KEY_POINT_TO_33[i],
                    PointF3D.from(data[at] + offsetX, data[at + 1] + offsetY, z), data[at + stride - 1]));
        }
    }

    /**
     * Returns the first landmark whose type matches, or null when none matches, the list is empty,
     * or setPoseLandmark stored null.
     */
    public PoseLandmarkNew getPoseLandmark(int landmarkType) {

        if (null == list || list.size() == 0)
            return null;

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getLandmarkType() == landmarkType) {

                return list.get(i);
            }
        }

        return null;
    }

    /**
     * Sets the pose landmarks.
     */
    public void setPoseLandmark(List<PoseLandmarkNew> list1) {

        list = list1;
    }

    /**
     * Returns all pose Landmark.
     */
    public List<PoseLandmarkNew> getAllPoseLandmarks() {

        return list;
    }

    /**
     * Builds a new list of landmark copies made by each landmark's deepCopy, so adding to or
     * replacing entries in the copy leaves this pose's list unchanged.
     */
    public PoseNew deepCopy() {
        PoseNew copy = new PoseNew();
        for (PoseLandmarkNew landmark : list) {
            copy.list.add(landmark.deepCopy());
        }
        return copy;
    }

}
