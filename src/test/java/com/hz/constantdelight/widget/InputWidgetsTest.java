package com.hz.constantdelight.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hz.constantdelight.widget.veriftycodeview.VerificationCodeInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The text-entry widgets: the clear button, the code boxes and the slide switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void clearButtonShowsWithFocusAndTextAndEmptiesTheField() {
        ClearEditText field = new ClearEditText(activity);
        activity.setContentView(field, new FrameLayout.LayoutParams(400, 100));
        layout(field, 400, 100);
        field.setText("running");
        assertNull("no button without focus", field.getCompoundDrawables()[2]);

        field.requestFocus();
        assertNotNull(field.getCompoundDrawables()[2]);

        field.onTouchEvent(touch(MotionEvent.ACTION_UP, 10, 50));
        assertEquals("a touch away from the button keeps the text", "running", field.getText().toString());

        field.onTouchEvent(touch(MotionEvent.ACTION_UP, 400 - field.getPaddingRight() - 2, 50));
        assertEquals("", field.getText().toString());
        assertNull("the button goes with the text", field.getCompoundDrawables()[2]);
    }

    @Test
    public void codeInputReportsEachChangeAndTheFourthDigitOnce() {
        VerificationCodeInputView view = new VerificationCodeInputView(activity);
        List<String> completed = new ArrayList<>();
        int[] inputs = {0};
        view.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                completed.add(code);
            }

            @Override
            public void onInput() {
                inputs[0]++;
            }
        });
        for (char digit : "123".toCharArray()) view.getEditView().append(String.valueOf(digit));
        assertEquals(3, inputs[0]);
        assertTrue(completed.isEmpty());

        view.getEditView().append("45");
        assertEquals("the fifth digit is dropped", "1234", view.getEditView().getText().toString());
        assertEquals(List.of("1234"), completed);

        view.setCode("9876");
        assertEquals(List.of("1234", "9876"), completed);
    }

    @Test
    public void slideButtonTakesTheSideThePastHalfDragEndsOn() {
        SlideButton button = new SlideButton(activity);
        layout(button, 200, 100);
        List<Boolean> changes = new ArrayList<>();
        button.setOnCheckedListener(changes::add);
        button.setChecked(true);
        button.setChecked(false);
        assertTrue("setChecked is not reported", changes.isEmpty());

        // A short drag (under half the circle's travel) springs back.
        button.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 50));
        button.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 70, 50));
        button.onTouchEvent(touch(MotionEvent.ACTION_UP, 70, 50));
        assertTrue(changes.isEmpty());

        // Past half: on.
        button.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 50));
        button.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 50));
        button.onTouchEvent(touch(MotionEvent.ACTION_UP, 120, 50));
        assertEquals(List.of(true), changes);

        // A tap toggles back.
        button.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 50));
        button.onTouchEvent(touch(MotionEvent.ACTION_UP, 150, 50));
        assertEquals(List.of(true, false), changes);
    }

    @Test
    public void scrollViewReportsTheBottomOncePerArrival() {
        CustomNestedScrollView scroll = new CustomNestedScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View tall = new View(activity);
        content.addView(tall, new LinearLayout.LayoutParams(100, 1000));
        scroll.addView(content);
        activity.setContentView(scroll, new FrameLayout.LayoutParams(100, 300));
        layout(scroll, 100, 300);
        int[] reports = {0};
        scroll.setOnScrollToBottomListener(() -> reports[0]++);

        scroll.scrollTo(0, 400);
        assertEquals(0, reports[0]);
        scroll.scrollTo(0, 700);
        assertEquals(1, reports[0]);
        scroll.scrollTo(0, 700);
        assertEquals("staying at the end reports nothing new", 1, reports[0]);

        // More content (the next page) moves the end down; reaching it reports again.
        tall.setLayoutParams(new LinearLayout.LayoutParams(100, 1600));
        layout(scroll, 100, 300);
        scroll.scrollTo(0, 1000);
        assertEquals(1, reports[0]);
        scroll.scrollTo(0, 1300);
        assertEquals(2, reports[0]);
        assertFalse(scroll.canScrollVertically(1));
    }
}
