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
        assertFalse(view.isDirty());
        view.drawPose(new ArrayList<>(), 1f);
        assertTrue("the view waits for onDraw", view.isDirty());
    }
}
