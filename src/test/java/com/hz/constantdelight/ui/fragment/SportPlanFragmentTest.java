/*
 * Drives the sport plan tab end to end against a local backend. Each test logs in and opens the
 * main screen on the sport tab. It then walks the date, time and exercise screens to build a
 * push-up plan and checks both the screens and the rows the server stores. Screens are chained by
 * taking the intent each one started and building the next activity from it, so the steps must run
 * in this order. The server, two system properties and the main controller are per-test state, set
 * up before and cleared after each test.
 */
package com.hz.constantdelight.ui.fragment;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.find;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.settleUntil;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hz.baserequest.utils.TimeUtil;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.MainActivity;
import com.hz.constantdelight.ui.activity.plan.PlanCreateActivity;
import com.hz.constantdelight.ui.activity.plan.PlanPreviewActivity;
import com.hz.constantdelight.ui.activity.plan.SelectDateActivity;
import com.hz.constantdelight.ui.activity.sport.SportsActivity;
import com.hz.constantdelight.ui.activity.sport.TrainingSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "sport plans": a plan made for today, its exercise done from the plan tab, and ending it. */
@RunWith(AppRunner.class)
public class SportPlanFragmentTest {
    /**
     * CSV of pose landmarks; setUp passes its path to the app through a system property so a
     * session has frames to count.
     */
    private static final String PUSH_UPS = "src/test/resources/com/hz/constantdelight/ui/activity/sport/push_up_portrait_front.csv";
    private BackendServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so store queries only see rows this test created.
        server = JobSupport.startServer();
        TrainingSupport.login(server, "13900000007");
        // Granted up front so camera, audio and storage permission requests don't stop the session
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("pose.landmarks.file", PUSH_UPS);
        // Points the oss endpoint at the local server's port, so those requests also reach it.
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + server.getPort());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(1000);
        // Every test starts from the sport tab, which is where the plan views read below live.
        main.get().findViewById(R.id.tvTabSport).performClick();
        settle(1000);
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so they are cleared here to keep them out of later
        // tests.
        System.clearProperty("pose.landmarks.file");
        System.clearProperty("oss.endpoint");
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume before the wait lets its
     * start-up work settle.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1000);
        return activity;
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart, which the wheel and seek bar views
     * take as a tap at that spot.
     */
    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next screen
     * started after the last one taken; it is null if none was started.
     */
    private Intent nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Makes a plan of push-ups (10 a set) for today, due at 23:59, and returns to the plan tab. */
    private void makePlanForToday() throws InterruptedException {
        // The 4500 ms wait gives the create request time to reach the server before the main
        // screen is paused and resumed and its plan tab is read.
        previewPlanForToday().findViewById(R.id.tvCreate).performClick();
        settle(4500);
        main.pause().resume();
        settle(1000);
    }

    /** Chooses the plan's day, time, exercise and name, and opens its preview. */
    private PlanPreviewActivity previewPlanForToday() throws InterruptedException {
        main.get().findViewById(R.id.btnCreate).performClick();
        // The create button only starts the date screen; it is built here from that intent.
        SelectDateActivity dates = open(SelectDateActivity.class, nextScreen(main.get()));
        tap(dates.findViewById(R.id.btn_next));
        // Pressing next before choosing a day must raise this toast and stay on the date screen.
        assertEquals("请选择计划日期", ShadowToast.getTextOfLatestToast());
        // The cell's parent is tapped because it holds the row's click handling, not the text view
        // found by its label.
        tap((View) find(dates.findViewById(R.id.rv_this_month), "今日").getParent());
        tap(dates.findViewById(R.id.tvTime));
        settle(300);
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        View hours = timeDialog.findViewById(R.id.wv_hour);
        // One tap below the middle of the hour wheel and one above the middle of the minute wheel;
        // the first test later expects these choices to be stored as 23:59.
        touch(hours, 10, hours.getHeight() / 2f + hours.getHeight() / 7f);
        View minutes = timeDialog.findViewById(R.id.wv_minute);
        touch(minutes, 10, minutes.getHeight() / 2f - minutes.getHeight() / 7f);
        timeDialog.findViewById(R.id.btnConfirm).performClick();
        tap(dates.findViewById(R.id.btn_next));

        PlanCreateActivity create = open(PlanCreateActivity.class, nextScreen(dates));
        View pushUps = find(create.findViewById(R.id.banner), "俯卧撑");
        // Climbs from the exercise's label to its first clickable ancestor, which is the view that
        // takes the tap.
        while (!pushUps.isClickable()) {
            pushUps = (View) pushUps.getParent();
        }
        tap(pushUps);
        View setSize = create.findViewById(R.id.seekBarNum);
        // Touching the seek bar at x = 0 sets it to its lowest value, which the first test expects
        // to reach the session as 10 repetitions a set.
        touch(setSize, 0, setSize.getHeight() / 2f);
        ((EditText) create.findViewById(R.id.etInput)).setText("早起俯卧撑");
        create.findViewById(R.id.tvPreview).performClick();
        return open(PlanPreviewActivity.class, nextScreen(create));
    }

    @Test
    public void aPlanForTodayIsShownAndItsExerciseIsDoneFromIt() throws InterruptedException {
        makePlanForToday();
        // The server keeps the plan as a JSON row; only a plan with status running is looked up.
        JsonObject plan = server.store().first("trainingplan", Store.where("status", "running"));
        // planTimes must be a one-element array holding today's date as yyyy-MM-dd, the day chosen
        // on the date screen.
        assertEquals("[\"" + TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "\"]", plan.get("planTimes").toString());
        assertEquals("23:59", plan.get("endTime").getAsString());
        assertEquals("five sets of ten", 5, plan.getAsJsonArray("contents").size());
        assertEquals("早起俯卧撑", ((TextView) main.get().findViewById(R.id.tvTitle)).getText().toString());
        // The red dot on the tab is expected to be visible once a plan for today exists.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tvRedDot).getVisibility());

        RecyclerView exercises = main.get().findViewById(R.id.sportList);
        // Clicking the first exercise row's sport button must start the session screen with 10 as
        // the set size.
        exercises.getChildAt(0).findViewById(R.id.tvSport).performClick();
        settle(1000);
        Intent session = nextScreen(main.get());
        assertEquals(SportsActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(10, session.getIntExtra("setting_number", 0));
        SportsActivity sports = Robolectric.buildActivity(SportsActivity.class, session).setup().get();
        // Waits up to 40000 ms for the session screen to start another screen, without taking that
        // intent from the queue.
        settleUntil(() -> shadowOf(sports).peekNextStartedActivity() != null, 40000);

        // The record the session sent to the server must hold a result of 10, one full set.
        JsonObject record = server.store().first("trainingrecord", Store.where("trainingType", 5));
        assertEquals("the set of ten is done", 10, record.get("result").getAsInt());
        main.pause().resume();
        settle(1000);
        // After a resume, only the first row shows the done text; the second still offers its
        // exercise.
        assertEquals("已完成", ((TextView) exercises.getChildAt(0).findViewById(R.id.tvSport)).getText().toString());
        assertEquals("运动", ((TextView) exercises.getChildAt(1).findViewById(R.id.tvSport)).getText().toString());
    }

    @Test
    public void aPlanStartedAfterTheLastTickStillGoesHome() throws InterruptedException {
        // Unlike makePlanForToday, the main looper is moved 5500 ms ahead in one step, and only
        // then does the loop wait for the running plan to reach the store. So the reply can arrive
        // after those delayed tasks have run.
        PlanPreviewActivity preview = previewPlanForToday();
        preview.findViewById(R.id.tvCreate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        // Polls at most 100 times, 50 ms apart (about 5 s of real time), idling the main looper
        // after each sleep so replies posted to it are handled.
        for (int i = 0; i < 100 && server.store().first("trainingplan", Store.where("status", "running")) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(300);
        settle(1000);
        // Even with the reply arriving that late, the preview screen must still close.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void endingThePlanLeavesTheTabEmpty() throws InterruptedException {
        makePlanForToday();
        tap(main.get().findViewById(R.id.ivDelete));
        settle(300);
        // A copy is walked so that confirming a dialog, which can close it, doesn't change the
        // list being iterated.
        for (Dialog dialog : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            // Only dialogs still showing that have a confirm button are confirmed.
            if (dialog.isShowing() && dialog.findViewById(R.id.tvConfirm) != null) {
                dialog.findViewById(R.id.tvConfirm).performClick();
            }
        }
        settle(1500);
        // After confirming, no plan may be left running on the server, and the tab must show its
        // create button and empty-state title again.
        assertNull(server.store().first("trainingplan", Store.where("status", "running")));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btnCreate).getVisibility());
        assertEquals("您还没有运动计划", ((TextView) main.get().findViewById(R.id.tvTitle)).getText().toString());
    }
}
