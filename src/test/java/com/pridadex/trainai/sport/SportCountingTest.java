/*
 * Runs pose sequences through the sports that BaseSport.Builder creates for a label and checks the
 * counts and distances they report. Each sport is restarted after creation. Frames are then fed
 * one at a time through algorithm, and only the info returned for the last frame is checked.
 * Push-up and sit-up sequences are built from stick figures. The sit-and-reach poses are read from
 * the app's sample asset.
 */
package com.pridadex.trainai.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.knn.PointF3D;
import com.pridadex.trainai.ml.DetectedInfo;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Landmark sequences of a stick figure run through the sports the factory builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportCountingTest {
    /**
     * UP and DOWN are plank figures that differ in their first two arguments; the tests blend
     * between them or change the third argument to make bad repetitions.
     */
    private static final StickFigure UP = StickFigure.plank(17, true, 0);
    private static final StickFigure DOWN = StickFigure.plank(7.5f, false, 0);
    private static final StickFigure LIE = StickFigure.situp(false);
    private static final StickFigure SIT = StickFigure.situp(true);

    /**
     * Each frame gets its own DetectedInfo. The result is the info from the last frame, or null
     * when the list is empty.
     */
    private static AiTrainInfo run(BaseSport sport, List<PoseNew> frames) {
        AiTrainInfo info = null;
        for (PoseNew pose : frames) {
            DetectedInfo detectedInfo = new DetectedInfo();
            detectedInfo.setPose(pose);
            info = sport.algorithm(detectedInfo);
        }
        return info;
    }

    /**
     * restart() puts the new sport into its starting state before any frames reach it.
     */
    private static BaseSport create(int sportsLabel) {
        BaseSport sport = new BaseSport.Builder().create(RuntimeEnvironment.getApplication(), sportsLabel);
        sport.restart();
        return sport;
    }

    @Test
    public void threePushUpsCountThree() {
        BaseSport pushUp = create(2);
        assertTrue(pushUp instanceof PushUp);
        // Seven figures give three down-and-back-up cycles, each ending on UP, so the score is 3.
        assertEquals(3, run(pushUp, StickFigure.sequence(UP, DOWN, UP, DOWN, UP, DOWN, UP)).score);
    }

    @Test
    public void halfPushUpIsNotCountedAndSaggingOneIsInvalid() {
        StickFigure half = UP.lerp(DOWN, 0.3f);
        StickFigure sagging = StickFigure.plank(7.5f, false, 60);
        // Traced: UP DOWN UP counts 1; half, 30% of the way down, counts nothing; sagging is
        // counted as one invalid; DOWN UP counts 2; the last DOWN never returns up, so the score
        // stays 2.
        AiTrainInfo info = run(create(2), StickFigure.sequence(UP, DOWN, UP, half, UP, sagging, UP, DOWN, UP, DOWN));
        assertEquals(2, info.score);
        assertEquals(1, info.invalidNumber);
    }

    @Test
    public void threeSitUpsThroughTheDefaultCountThree() {
        BaseSport sitUp = create(4);
        assertTrue(sitUp instanceof AbdominalCurl);
        // Three lie-sit-lie cycles through the sit-up built for label 4 give a score of 3.
        assertEquals(3, run(sitUp, StickFigure.sequence(LIE, SIT, LIE, SIT, LIE, SIT, LIE)).score);
    }

    @Test
    public void longJumpFitsItsLinesAndMarksToTheCanvasOnTheFirstDraw() {
        LongJump longJump = (LongJump) create(5);
        // 1280 / 1920 and 720 / 1080 are both 2/3, so the first draw scales the reference lines by
        // the same factor on each axis.
        longJump.getDetectedDraw().draw(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)), null);
        // Mark 10 runs from (534, 600) to (410, 860) on the 1920 x 1080 reference; a landing at
        // (470, 730) there lies at two thirds of it on this canvas.
        assertEquals(10, longJump.calculateDistance(new PointF(470 * 2 / 3f, 730 * 2 / 3f)));
    }

    /** The first sample of the class in the sit-and-reach samples, as a pose. */
    private static PoseNew ropeSample(String className) throws IOException {
        // Column 1 of each row holds the class name. From column 2 on come three values per
        // landmark, of which x and y are used: landmark i reads cells 2 + 3i and 3 + 3i, for
        // example 5 and 6 for i = 1. z is set to 0 and each landmark gets a confidence of 0.9.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("pose/rope.csv")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] cells = line.split(",");
                if (cells[1].equals(className)) {
                    List<PoseLandmarkNew> landmarks = new ArrayList<>();
                    for (int i = 0; i < 33; i++) {
                        landmarks.add(new PoseLandmarkNew(i, PointF3D.from(Float.parseFloat(cells[2 + i * 3]),
                                Float.parseFloat(cells[3 + i * 3]), 0), 0.9f));
                    }
                    PoseNew pose = new PoseNew();
                    pose.setPoseLandmark(landmarks);
                    return pose;
                }
            }
        }
        // Reached only if no row carries the class name.
        throw new AssertionError(className);
    }

    @Test
    public void aSecondSitAndReachAttemptStartsFromNoDistance() throws IOException {
        BaseSport sitAndReach = create(6);
        // Three copies of the same pose each, so every phase lasts three frames.
        List<PoseNew> sit = Collections.nCopies(3, ropeSample("tiqianqu_sit"));
        List<PoseNew> reach = Collections.nCopies(3, ropeSample("tiqianqu"));
        run(sitAndReach, sit);
        // Sitting then reaching must give a positive distance; after restart the same sitting
        // frames must report exactly 0, with no carry-over from the first attempt.
        assertTrue(run(sitAndReach, reach).distance > 0);
        sitAndReach.restart();
        assertEquals(0, run(sitAndReach, sit).distance, 0);
    }
}
