/*
 * Draws two pose overlay views into bitmaps after laying them out by hand. One test checks that a
 * new pose list marks the view for redrawing. The other records the circles drawn to check where
 * the overlay puts the corners it was given.
 */
package com.pridadex.trainai.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay views that draw detected poses over the camera picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoseOverlayViewsTest {

    @Test
    public void aNewPoseListOfTheSameSizeIsDrawnAgain() {
        DrawPoseView68 view = new DrawPoseView68(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // The first draw clears the dirty flag, so the assertion after drawPose shows that the
        // call itself invalidated the view.
        assertFalse(view.isDirty());
        view.drawPose(new ArrayList<>(), 1f);
        assertTrue("the view waits for onDraw", view.isDirty());
    }

    @Test
    public void cornersPassedToTheOverlayAreDrawn() {
        OverAiView view = new OverAiView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 400);
        // The last argument holds four corners as x, y pairs: (100,100), (300,100), (50,300) and
        // (350,300).
        view.upData(null, false, null, null, 0f, null, new float[]{100, 100, 300, 100, 50, 300, 350, 300});
        List<String> dots = new ArrayList<>();
        // The Canvas subclass records each circle's centre, cut to whole pixels, instead of
        // drawing it; containsAll allows other circles to be drawn as well.
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, android.graphics.Paint paint) {
                dots.add((int) cx + "," + (int) cy);
            }
        });
        assertTrue(dots.toString(), dots.containsAll(List.of("100,100", "300,100", "50,300", "350,300")));
    }
}
