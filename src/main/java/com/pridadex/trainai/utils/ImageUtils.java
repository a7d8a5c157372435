/*
 * Keeps pose-detection and counting settings in static fields behind a single shared instance, and
 * computes joint angles from keypoints. getInstance overwrites the settings fields with its
 * arguments and returns that one instance, so each caller sees whatever the most recent
 * getInstance or setter call stored. The instance setters write the same static fields.
 * MIN_CONFIDENCE and MIN_CLASSIFIER_SCORE are fixed per instance and only exposed through getters.
 */
package com.pridadex.trainai.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.pridadex.trainai.info.AiTrainCallback;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.ml.MoveNet;
import com.pridadex.trainai.ml.PoseClassifier;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;

import java.util.List;

public class ImageUtils {
    /**
     * Every static field here is shared by all callers and replaced wholesale by getInstance.
     */
    private static MoveNet detector;
    private static AiTrainInfo aiTrainInfo;
    private static Rect areaRect;
    private static boolean isCount;
    private static boolean isEffective;
    private static boolean countStart;
    private static int currIndex;
    private static int classifierLabelsSize;
    private static int countIndex;
    private static AiTrainCallback aiTrainCallback;
    /**
     * Instance constants, not static; only their getters read them.
     */
    private final float MIN_CONFIDENCE = .2f;
    private final float MIN_CLASSIFIER_SCORE = .6f;
    private static VisualizeCallback callback;
    private static PoseClassifier classifier;
    private static String nextLabel = "";
    private static List<String> classifierLabels;
    /**
     * Created once when the class loads; getInstance always returns this object.
     */
    static private ImageUtils imageUtils = new ImageUtils();

    /**
     * Callback stored by getInstance or setCallback and handed back by getCallback.
     */
    public interface VisualizeCallback {
        void visualize(List<Person> results, Bitmap bitmap);

        void getResult(Pair timer, double angle, double angleSC);
    }

    /**
     * Assigns every static field except the instance itself on each call, null arguments included,
     * before returning the shared instance. An earlier reference to the instance therefore sees
     * the new values too.
     */
    public static ImageUtils getInstance(MoveNet detector, Rect areaRect, boolean isCount, boolean countStart, PoseClassifier classifier, String nextLabel, List<String> classifierLabels, int currIndex, int classifierLabelsSize, int countIndex, AiTrainInfo aiTrainInfo, boolean isEffective, AiTrainCallback aiTrainCallback, VisualizeCallback callback) {
        ImageUtils.detector = detector;
        ImageUtils.areaRect = areaRect;
        ImageUtils.isCount = isCount;
        ImageUtils.countStart = countStart;
        ImageUtils.classifier = classifier;
        ImageUtils.nextLabel = nextLabel;
        ImageUtils.classifierLabels = classifierLabels;
        ImageUtils.currIndex = currIndex;
        ImageUtils.classifierLabelsSize = classifierLabelsSize;
        ImageUtils.countIndex = countIndex;
        ImageUtils.aiTrainInfo = aiTrainInfo;
        ImageUtils.isEffective = isEffective;
        ImageUtils.aiTrainCallback = aiTrainCallback;
        ImageUtils.callback = callback;
        return imageUtils;
    }

    public MoveNet getDetector() {
        return detector;
    }

    /**
     * Although called through an instance, the setters assign static fields, so a change applies
     * to every holder of the singleton.
     */
    public void setDetector(MoveNet detector) {
        this.detector = detector;
    }

    public Rect getAreaRect() {
        return areaRect;
    }

    public void setAreaRect(Rect areaRect) {
        this.areaRect = areaRect;
    }

    public boolean isCountStart() {
        return countStart;
    }

    public void setCountStart(boolean countStart) {
        this.countStart = countStart;
    }

    public boolean isCount() {
        return isCount;
    }

    public void setCount(boolean count) {
        isCount = count;
    }

    public PoseClassifier getClassifier() {
        return classifier;
    }

    public void setClassifier(PoseClassifier classifier) {
        this.classifier = classifier;
    }

    public String getNextLabel() {
        return nextLabel;
    }

    public void setNextLabel(String nextLabel) {
        this.nextLabel = nextLabel;
    }

    public List<String> getClassifierLabels() {
        return classifierLabels;
    }

    public void setClassifierLabels(List<String> classifierLabels) {
        this.classifierLabels = classifierLabels;
    }

    public float getMIN_CLASSIFIER_SCORE() {
        return MIN_CLASSIFIER_SCORE;
    }

    public int getClassifierLabelsSize() {
        return classifierLabelsSize;
    }

    public void setClassifierLabelsSize(int classifierLabelsSize) {
        this.classifierLabelsSize = classifierLabelsSize;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public int getCountIndex() {
        return countIndex;
    }

    public void setCountIndex(int countIndex) {
        this.countIndex = countIndex;
    }

    public AiTrainInfo getAiTrainInfo() {
        return aiTrainInfo;
    }

    public void setAiTrainInfo(AiTrainInfo aiTrainInfo) {
        this.aiTrainInfo = aiTrainInfo;
    }

    public boolean isEffective() {
        return isEffective;
    }

    public void setEffective(boolean effective) {
        isEffective = effective;
    }

    public AiTrainCallback getAiTrainCallback() {
        return aiTrainCallback;
    }

    public void setAiTrainCallback(AiTrainCallback aiTrainCallback) {
        this.aiTrainCallback = aiTrainCallback;
    }

    public float getMIN_CONFIDENCE() {
        return MIN_CONFIDENCE;
    }

    public VisualizeCallback getCallback() {
        return callback;
    }

    public void setCallback(VisualizeCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the angle at vertex in degrees, 0 to 180, from the arc cosine of the normalised dot
     * product. First (1,0), vertex (0,0) and second (0,1) give 90. Coincident points make a zero
     * length, and the result is NaN.
     */
    public double getAngle(KeyPoint firstPoint, KeyPoint vertex, KeyPoint secondPoint) {
        float dx1 = firstPoint.x - vertex.x;
        float dy1 = firstPoint.y - vertex.y;
        float dx2 = secondPoint.x - vertex.x;
        float dy2 = secondPoint.y - vertex.y;

        double angle = Math.acos((dx1 * dx2 + dy1 * dy2) / (Math.sqrt(dx1 * dx1 + dy1 * dy1) * Math.sqrt(dx2 * dx2 + dy2 * dy2)));

        return Math.toDegrees(angle);
    }
}
