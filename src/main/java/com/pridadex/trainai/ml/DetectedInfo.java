/*
 * Holds one frame's data as it passes between stages: the input RGBA bytes with their size and
 * time, the person boxes and object detections, and the poses. Fields are set and read through
 * plain accessors with no checks or copying, so every holder of the object sees later changes to
 * it.
 */
package com.pridadex.trainai.ml;

import android.graphics.Rect;

import com.pridadex.trainai.model.PoseNew;

import java.util.HashMap;
import java.util.List;

import org.tensorflow.lite.task.vision.detector.Detection;

public class DetectedInfo implements Cloneable {

    // 彩色图检测框
    Rect peopleRect;
    /**
     * Results of the TensorFlow Lite Task Vision object detector, kept by reference.
     */
    List<Detection> detectedObjectList;
    // 关键点
    PoseNew pose;
    // 偏转点
    int deviationX = 0;
    /**
     * The offset defaults to 0 on both axes and the scale to 1.0, so a frame that never sets them
     * has no shift or scaling.
     */
    int deviationY = 0;
    // 彩色图像和深度图像宽高的缩放系数
    float scale = 1.0f;
    // 是否是小的区域（是要去显示的区域）
    boolean isAreaRect = true;
    // 输入帧 RGBA 数据及其宽高、时间
    byte[] inputBytes;
    /**
     * Width and height are written only by setInputBytes, together with the byte array, so the
     * three stay in step.
     */
    int inputWidth;
    int inputHeight;
    long frameTime;
    // 人体检测框（多人）
    List<DetectBox> personBoxs;

    public List<DetectBox> getPersonBoxs() {
        return personBoxs;
    }

    public void setPersonBoxs(List<DetectBox> personBoxs) {
        this.personBoxs = personBoxs;
    }

    // 各人（检录的跑道编号/跟踪 ID）的姿态
    HashMap<Integer, PoseNew> tagPoseMap;

    public void setTagPoseMap(HashMap<Integer, PoseNew> tagPoseMap) {
        this.tagPoseMap = tagPoseMap;
    }

    public byte[] getInputBytes() {
        return inputBytes;
    }

    public int getInputWidth() {
        return inputWidth;
    }

    public int getInputHeight() {
        return inputHeight;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array show through
     * getInputBytes.
     */
    public void setInputBytes(byte[] inputBytes, int inputWidth, int inputHeight) {
        this.inputBytes = inputBytes;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
    }

    public long getFrameTime() {
        return frameTime;
    }

    public void setFrameTime(long frameTime) {
        this.frameTime = frameTime;
    }

    public Rect getPeopleRect() {
        return peopleRect;
    }

    public void setPeopleRect(Rect peopleRect) {
        this.peopleRect = peopleRect;
    }

    public int getDeviationX() {
        return deviationX;
    }

    public void setDeviationX(int deviationX) {
        this.deviationX = deviationX;
    }

    public int getDeviationY() {
        return deviationY;
    }

    public void setDeviationY(int deviationY) {
        this.deviationY = deviationY;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public PoseNew getPose() {
        return pose;
    }

    public void setPose(PoseNew pose) {
        this.pose = pose;
    }

    public List<Detection> getDetectedObjectList() {
        return detectedObjectList;
    }

    public void setDetectedObjectList(List<Detection> detectedObjectList) {
        this.detectedObjectList = detectedObjectList;
    }

    public boolean isAreaRect() {
        return isAreaRect;
    }

    /**
     * Writes isAreaRect, which starts as true, so a frame counts as the displayed area until this
     * is called with false.
     */
    public void setAreaRect(boolean areaRect) {
        isAreaRect = areaRect;
    }
}
