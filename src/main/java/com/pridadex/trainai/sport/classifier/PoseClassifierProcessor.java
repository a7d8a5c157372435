/*
 * Loads labelled pose samples from a CSV asset into a PoseClassifier and reports, per pose, the
 * class with most votes and its confidence scaled by the classifier's range. In stream mode it
 * also creates smoothing and one repetition counter per class in POSE_CLASSES.
 */
package com.pridadex.trainai.sport.classifier;

import android.content.Context;
import android.util.Log;

import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.sport.PoseClassifyInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PoseClassifierProcessor {
    private static final String TAG = "PoseClassifierProcessor";

    private static final String[] POSE_CLASSES = {"standard","non-standard_left","non-standard_right"};

    private final boolean isStreamMode;

    private PoseClassifier poseClassifier;
    private EMASmoothing emaSmoothing;
    private List<RepetitionCounter> repCounters;
    private String lastRepResult;

    public PoseClassifierProcessor(Context context, boolean isStreamMode,String filePath) {
        // isStreamMode is set before loadPoseSamples, which reads it to fill the counter list
        // created here.
        this.isStreamMode = isStreamMode;
        if (isStreamMode) {
            emaSmoothing = new EMASmoothing();
            repCounters = new ArrayList<>();
            lastRepResult = "";
        }
        loadPoseSamples(context,filePath);
    }

    //加载特征姿势
    private void loadPoseSamples( Context context,String filePath) {
        List<PoseSample> poseSamples = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(filePath)));
            String csvLine = reader.readLine();
            while (csvLine != null) {
                // Each line of the asset is parsed with a comma separator; lines for which
                // getPoseSample returns null are skipped.
                PoseSample poseSample = PoseSample.getPoseSample(csvLine, ",");
                if (poseSample != null) {
                    poseSamples.add(poseSample);
                }
                csvLine = reader.readLine();
            }
        } catch (IOException e) {
            // On a read failure the error is logged and the classifier is still built from the
            // samples read so far, possibly none.
            Log.e(TAG, "Error when loading pose samples.\n" + e);
        }

        poseClassifier = new PoseClassifier(poseSamples);
        if (isStreamMode) {//重复计数
            for (String className : POSE_CLASSES) {
                repCounters.add(new RepetitionCounter(className));
            }
        }
    }

    //获取动作姿势
    public PoseClassifyInfo getPoseResult(PoseNew pose) {
        ClassificationResult result = poseClassifier.classify(pose);

        PoseClassifyInfo poseClassifyInfo = new PoseClassifyInfo();
        // A pose without landmarks returns an empty info; classify has already returned an empty
        // result for it.
        if (pose.getAllPoseLandmarks().isEmpty()) return poseClassifyInfo;
        String maxConfidenceClass = result.getMaxConfidenceClass();
        poseClassifyInfo.setClassifyStr(maxConfidenceClass);
        // Votes for the top class are divided by confidenceRange, so 6 of 6 votes with the
        // defaults gives 1.
        poseClassifyInfo.setConfidence(result.getClassConfidence(maxConfidenceClass) / poseClassifier.confidenceRange());
        return poseClassifyInfo;
    }

}
