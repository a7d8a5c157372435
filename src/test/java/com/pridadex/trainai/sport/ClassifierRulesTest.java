package com.pridadex.trainai.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.pridadex.trainai.knn.PointF3D;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;
import com.pridadex.trainai.sport.classifier.ClassificationResult;
import com.pridadex.trainai.sport.classifier.EMASmoothing;
import com.pridadex.trainai.sport.classifier.PoseClassifierProcessor;
import com.pridadex.trainai.sport.classifier.PoseSample;
import com.pridadex.trainai.sport.classifier.RepetitionCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the k-NN pose classification and its stream counting rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassifierRulesTest {

    private static ClassificationResult votes(String className, float confidence) {
        ClassificationResult result = new ClassificationResult();
        result.putClassConfidence(className, confidence);
        return result;
    }

    private static PoseNew mirrored(PoseNew pose) {
        List<PoseLandmarkNew> landmarks = new ArrayList<>();
        for (PoseLandmarkNew landmark : pose.getAllPoseLandmarks()) {
            landmarks.add(new PoseLandmarkNew(landmark.getLandmarkType(),
                    PointF3D.from(1920 - landmark.getPosition().x, landmark.getPosition().y, 0), 0.9f));
        }
        PoseNew copy = new PoseNew();
        copy.setPoseLandmark(landmarks);
        return copy;
    }

    @Test
    public void smoothingRidesOutOneOutlierFrameButFollowsAChange() {
        EMASmoothing smoothing = new EMASmoothing();
        for (int i = 0; i < 5; i++) {
            smoothing.getSmoothedResult(votes("up", 6));
        }
        assertEquals("up", smoothing.getSmoothedResult(votes("down", 6)).getMaxConfidenceClass());
        smoothing.getSmoothedResult(votes("down", 6));
        assertEquals("down", smoothing.getSmoothedResult(votes("down", 6)).getMaxConfidenceClass());
    }

    @Test
    public void repetitionCountsOnlyAfterEnteringAndLeavingThePose() {
        RepetitionCounter counter = new RepetitionCounter("down");
        float[] confidences = {1, 5, 5, 1,   // entered and left: one repetition
                3, 3.9f, 1,                 // never above the enter threshold
                5, 3, 5, 2.5f,              // never below the exit threshold
                1};                         // leaves at last: the second repetition
        int[] expected = {0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 2};
        for (int i = 0; i < confidences.length; i++) {
            assertEquals("frame " + i, expected[i], counter.addClassificationResult(votes("down", confidences[i])));
        }
    }

    @Test
    public void classifierKnowsThePoseFacingEitherWay() {
        PoseClassifierProcessor processor = new PoseClassifierProcessor(RuntimeEnvironment.getApplication(), true, "pose/push_up.csv");
        PoseClassifyInfo down = processor.getPoseResult(mirrored(StickFigure.plank(7.5f, false, 0).toPose()));
        assertEquals("down", down.getClassifyStr());
        assertEquals(1f, down.getConfidence(), 0.001f);
        assertEquals("up", processor.getPoseResult(StickFigure.plank(17, true, 0).toPose()).getClassifyStr());
        assertNull(PoseSample.getPoseSample("up_0,up,1,2,3", ","));
    }
}
