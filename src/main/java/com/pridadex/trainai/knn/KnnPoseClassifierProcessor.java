/*
 * Classifies a person's pose against labelled samples read from an asset CSV named after the given
 * type. Each result is passed through EMASmoothing and then fed to one RepetitionCounter per
 * label. The constructor loads the samples and builds the counters, so classify can be called
 * right away. Counters keep state across calls, so frames from one stream should arrive in order.
 */
package com.pridadex.trainai.knn;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;
import android.util.Pair;

import com.pridadex.trainai.ml.PoseClassifier;
import com.pridadex.trainai.model.Person;
import com.pridadex.trainai.sport.classifier.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Accepts a stream of {@link Person} for classification and Performs
 * classification with smoothing and filtering for better user experience.
 **/
public class KnnPoseClassifierProcessor implements PoseClassifier {

    private static final String TAG = "PoseClassifierProcessor";
    private List<String> labels;
    private KnnPoseClassifier poseClassifier;
    private final boolean isStreamMode;
    private EMASmoothing emaSmoothing;
    private List<RepetitionCounter> repCounters;
    private String poseFilePath;

    public KnnPoseClassifierProcessor(Context context, String type) {
        // The path is built from type; for example, type "squat" reads pose/squat.csv from the app
        // assets.
        poseFilePath = String.format("pose/%s.csv", type);
        labels = new ArrayList<>();
        isStreamMode = true;
        emaSmoothing = new EMASmoothing();
        repCounters = new ArrayList<>();
        loadPoseSamples(context);
    }

    private void loadPoseSamples(Context context) {
        List<PoseSample> poseSamples = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(poseFilePath)));
            String csvLine = reader.readLine();
            // The set records each class name once, however many rows share it. Because it is a
            // HashSet, labels end up in no defined order.
            Set<String> set = new HashSet<>();
            while (csvLine != null) {
                // If line is not a valid {@link PoseSample}, we'll get null and skip adding
                // to the list.
                PoseSample poseSample = PoseSample.getPoseSample(csvLine, ",");
                if (poseSample != null) {
                    poseSamples.add(poseSample);
                    set.add(poseSample.getClassName());
                }
                csvLine = reader.readLine();
            }
            labels.addAll(set);
        } catch (IOException e) {
            // On a read failure the error is logged and loading stops. Samples read so far are
            // still used, so the classifier and counters may cover fewer labels.
            Log.e(TAG, "Error when loading pose samples.\n" + e);
        }
        poseClassifier = new KnnPoseClassifier(poseSamples);
        if (isStreamMode) {
            for (String className : labels) {
                repCounters.add(new RepetitionCounter(className));
            }
        }
    }

    public List<Pair<String, Float>> classify(Person person) {
        List<Pair<String, Float>> data = new ArrayList<>();
        // Get the top K nearest poses
        ClassificationResult classificationResult = poseClassifier.classify(person);
        if (isStreamMode) {
            // Smoothing runs before the empty-person check, so frames with no keypoints still
            // update the smoothed state.
            classificationResult = emaSmoothing.getSmoothedResult(classificationResult);

            // Early return if no person is detected
            if (person.keyPoints.isEmpty()) {
                // With no keypoints, the smoothed top class is returned with a fixed 0.1 score.
                // This early return skips the fill step below, so only one pair comes back.
                data.add(new Pair(classificationResult.getMaxConfidenceClass(), 0.1f));
                return data;
            }

            int repsBefore, repsAfter;
            // Run repetition counting until the first counter that registers a new rep
            for (RepetitionCounter repCounter : repCounters) {
                repsBefore = repCounter.getNumRepeats();
                repsAfter = repCounter.addClassificationResult(classificationResult);
                // Because of the break, counters later in the list do not receive this frame's
                // result.
                if (repsAfter > repsBefore) {
                    // Play a fun beep when rep counter updates.
                    ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
                    tg.startTone(ToneGenerator.TONE_PROP_BEEP);
                    break;
                }
            }
        }

        if (!person.keyPoints.isEmpty()) {
            String mc = classificationResult.getMaxConfidenceClass();
            // The confidence is the top class's score divided by confidenceRange; for example, a
            // score of 8 over a range of 10 gives 0.8.
            Pair pair = new Pair(mc, classificationResult.getClassConfidence(mc) / poseClassifier.confidenceRange());
            Log.d("test",pair.toString());
            data.add(pair);
        }
        // A single entry means the top class was added. Every other label is then appended with 0,
        // so the winner comes first.
        if (data.size() == 1) {
            for (String str : labels) {
                if (!str.equals(data.get(0).first)) {
                    data.add(new Pair(str, 0f));
                }
            }
        }
        return data;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this processor's
     * labels.
     */
    public List<String> getLabels() {
        return labels;
    }

    public void close() {

    }
}
