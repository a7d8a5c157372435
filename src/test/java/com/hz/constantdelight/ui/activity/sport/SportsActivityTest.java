/*
 * Robolectric tests for AI sport training against a local BackendServer. SportsActivity reads pose
 * landmarks from the CSV named by the pose.landmarks.file property, counts repetitions toward the
 * target, submits a training record, uploads the video to the object store at the oss.endpoint
 * address, and opens the loading screen and then the report. Other tests cover the sport detail
 * screen's count checks, the render thread's end, the history list and the report's share card.
 * setUp and tearDown set and clear the two system properties around every test, because they are
 * JVM-wide.
 */
package com.hz.constantdelight.ui.activity.sport;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.settleUntil;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.androidkun.xtablayout.XTabLayout;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.fragment.MineSportHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "AI sport training": a counted session on the device's camera, submitted and reported. */
@RunWith(AppRunner.class)
public class SportsActivityTest {
    /** Three push-ups as the front camera of an upright phone sees them, looping. */
    private static final String PUSH_UPS = "src/test/resources/com/hz/constantdelight/ui/activity/sport/push_up_portrait_front.csv";
    /** Three sit-ups as the front camera of a phone turned to landscape sees them, looping. */
    private static final String SIT_UPS = "src/test/resources/com/hz/constantdelight/ui/activity/sport/sit_up_landscape_front.csv";
    /**
     * Started per test and stopped in tearDown. Uploads and training records land in its store.
     */
    private BackendServer server;
    /**
     * The login reply. record() copies its id into inserted rows.
     */
    private JsonObject user;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        user = TrainingSupport.login(server, "13900000005");
        // Push-ups are the default recording; the sit-up test replaces it before building its
        // activity.
        System.setProperty("pose.landmarks.file", PUSH_UPS);
        // Sends object-store uploads to the local server's port.
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + server.getPort());
        // Grants these up front so that the camera and recording start without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty("pose.landmarks.file");
        System.clearProperty("oss.endpoint");
        server.stop();
    }

    /**
     * Builds a session intent for the given screen. subject_info is the stored trainingsubject row
     * as JSON text, and FRONT_CAMERA matches the front-camera recordings.
     */
    private Intent session(Class<? extends Activity> screen, int subjectId, int sportsType, int settingNumber) {
        return new Intent(app, screen)
                .putExtra("sports_type", sportsType)
                .putExtra("setting_number", settingNumber)
                .putExtra("FRONT_CAMERA", true)
                .putExtra("subject_info", server.store().first("trainingsubject", Store.where("id", subjectId)).toString());
    }

    @Test
    public void threePushUpsAreCountedSubmittedAndReported() {
        // Subject 101, sports type 1, target of three repetitions.
        SportsActivity sports = Robolectric.buildActivity(SportsActivity.class, session(SportsActivity.class, 101, 1, 3)).setup().get();
        TextView count = sports.findViewById(R.id.tv_num);
        // Waits, with a limit of 30000, until the third repetition from the looping recording is
        // counted.
        settleUntil(() -> "3".equals(count.getText().toString()), 30000);
        // Reaching the target makes the activity start the next screen. peek leaves that intent in
        // place for getNextStartedActivity below.
        settleUntil(() -> shadowOf(sports).peekNextStartedActivity() != null, 10000);

        List<JsonObject> records = server.store().find("trainingrecord", Store.where("trainingType", 1));
        assertEquals(1, records.size());
        JsonObject record = records.get(0);
        assertEquals(3, record.get("result").getAsInt());
        assertEquals(101, record.get("subjectId").getAsInt());
        assertEquals(1, record.get("trainingType").getAsInt());
        String video = record.get("video").getAsString();
        // The record's video field ends with the key of exactly one object the server stored.
        assertEquals("the video went to the object store", 1, server.store().count("ossobject",
                o -> video.endsWith(o.get("key").getAsString())));

        Intent loading = shadowOf(sports).getNextStartedActivity();
        assertEquals(ProjectLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Activity loadingScreen = Robolectric.buildActivity(ProjectLoadingActivity.class, loading).setup().get();
        // Gives the loading screen time to finish and forward to the report.
        settle(6500);
        Intent reportIntent = shadowOf(loadingScreen).getNextStartedActivity();
        assertEquals(record.get("id").getAsString(), reportIntent.getStringExtra("sports_result_id"));
        Activity report = Robolectric.buildActivity(ReportDetail1Activity.class, reportIntent).setup().get();
        settle(1500);
        assertEquals("3", ((TextView) report.findViewById(R.id.tv_total_count)).getText().toString());
        assertTrue("the count shown, not the share card's", report.findViewById(R.id.tv_total_count).isShown());
        // The points dialog is the latest dialog.
        assertNotNull("the points earned are shown", org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /**
     * Counts live threads named "render", the camera view's drawing thread.
     */
    private static long renderThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && "render".equals(t.getName())).count();
    }

    @Test
    public void leavingTheSessionEndsTheCameraViewsRenderThread() {
        long before = renderThreads();
        org.robolectric.android.controller.ActivityController<SportsActivity> controller =
                Robolectric.buildActivity(SportsActivity.class, session(SportsActivity.class, 101, 1, 3)).setup();
        settle(1000);
        // Opening a session adds exactly one render thread.
        assertEquals(before + 1, renderThreads());
        // Running through pause, stop and destroy must end that thread, so the count falls back to
        // its value before the session.
        controller.pause().stop().destroy();
        settleUntil(() -> renderThreads() == before, 5000);
    }

    @Test
    public void aSubjectWithoutActionTipsIsCountedToo() {
        Intent intent = session(SportsActivity.class, 101, 1, 3);
        JsonObject subject = com.google.gson.JsonParser.parseString(intent.getStringExtra("subject_info")).getAsJsonObject();
        // The subject is sent without actionTips; counting must still reach the target.
        subject.remove("actionTips");
        SportsActivity sports = Robolectric.buildActivity(SportsActivity.class, intent.putExtra("subject_info", subject.toString())).setup().get();
        TextView count = sports.findViewById(R.id.tv_num);
        settleUntil(() -> "3".equals(count.getText().toString()), 30000);
    }

    @Test
    public void threeSitUpsFilmedInLandscapeAreCountedAndSubmitted() {
        System.setProperty("pose.landmarks.file", SIT_UPS);
        // Switches the configuration to landscape before the activity is built, to match the
        // sit-up recording.
        RuntimeEnvironment.setQualifiers("+land");
        SportsLandscapeActivity sports = Robolectric.buildActivity(SportsLandscapeActivity.class,
                session(SportsLandscapeActivity.class, 104, 1, 3)).setup().get();
        TextView count = sports.findViewById(R.id.tv_num);
        settleUntil(() -> "3".equals(count.getText().toString()), 30000);
        settleUntil(() -> shadowOf(sports).peekNextStartedActivity() != null, 10000);

        JsonObject record = server.store().first("trainingrecord", Store.where("subjectId", 104));
        assertEquals(3, record.get("result").getAsInt());
        Intent loading = shadowOf(sports).getNextStartedActivity();
        assertEquals(ProjectLoadingActivity.class.getName(), loading.getComponent().getClassName());
        // The loading screen receives the id of the record that was just submitted.
        assertEquals(record.get("id").getAsString(), loading.getStringExtra("sports_result_id"));
    }

    @Test
    public void theDetailScreenChecksTheCountAndHandsTheSubjectOn() throws InterruptedException {
        SportDetailActivity detail = Robolectric.buildActivity(SportDetailActivity.class,
                new Intent(app, SportDetailActivity.class).putExtra("subject_id", "101")).setup().get();
        settle(1000);
        ((XTabLayout) detail.findViewById(R.id.tablayout)).getTabAt(0).select();
        EditText count = detail.findViewById(R.id.et_count_number);
        assertEquals("the push-up default", "30", count.getText().toString());
        // A count of 5 is refused with a toast and nothing started. A count of 12 starts
        // SportsActivity with that target and the push-up subject.
        count.setText("5");
        tap(detail.findViewById(R.id.btnStart));
        assertEquals("动作次数不能少于10个", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        count.setText("12");
        tap(detail.findViewById(R.id.btnStart));
        Intent session = shadowOf(detail).getNextStartedActivity();
        assertEquals(SportsActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(1, session.getIntExtra("sports_type", -1));
        assertEquals(12, session.getIntExtra("setting_number", 0));
        assertTrue(session.getStringExtra("subject_info").contains("俯卧撑"));
        // Lets the guide video run to its end.
        settle(3000);
        assertEquals("the guide video played to its end", Jzvd.STATE_AUTO_COMPLETE,
                ((Jzvd) detail.findViewById(R.id.jz_video)).state);
    }

    @Test
    public void plusAndMinusOnAClearedCountLeaveItEmpty() throws InterruptedException {
        SportDetailActivity detail = Robolectric.buildActivity(SportDetailActivity.class,
                new Intent(app, SportDetailActivity.class).putExtra("subject_id", "101")).setup().get();
        settle(1000);
        EditText count = detail.findViewById(R.id.et_count_number);
        count.setText("");
        tap(detail.findViewById(R.id.iv_add));
        tap(detail.findViewById(R.id.iv_down));
        assertEquals("", count.getText().toString());
    }

    /**
     * Inserts a finished training record straight into the store. Type 1 is subject 101, and any
     * other type is course 3021. The returned row is read for its id.
     */
    private JsonObject record(int type, int result, int trainingTime) {
        JsonObject record = new JsonObject();
        record.add("userId", user.get("id"));
        record.addProperty("trainingType", type);
        record.addProperty(type == 1 ? "subjectId" : "courseId", type == 1 ? 101 : 3021);
        record.addProperty("title", type == 1 ? "俯卧撑" : "有氧跳操入门");
        record.addProperty("result", result);
        record.addProperty("trainingTime", trainingTime);
        record.addProperty("calorie", 1.5);
        record.add("trainingTargetRecordsList", new com.google.gson.JsonArray());
        return server.store().insert("trainingrecord", record);
    }

    @Test
    public void theHistoryOpensEachRecordInItsReportComparedWithTheTimeBefore() throws InterruptedException {
        // Inserted oldest first: push-ups 3, a course, then push-ups 5. The list shows the newest
        // in row 0, the course in row 1.
        record(1, 3, 20);
        JsonObject course = record(2, 1, 3);
        JsonObject latest = record(1, 5, 30);
        // The Mine tab's second page, here on a screen of its own.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineSportHistoryFragment history = new MineSportHistoryFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        settle(1000);
        RecyclerView rows = history.getView().findViewById(R.id.dataList);
        assertEquals(3, rows.getAdapter().getItemCount());

        // A course row opens its screen with commit_id, and a subject row opens its report with
        // sports_result_id.
        row(rows, 1).performClick();
        assertEquals(course.get("id").getAsString(), shadowOf(main).getNextStartedActivity().getStringExtra("commit_id"));
        row(rows, 0).performClick();
        Intent toReport = shadowOf(main).getNextStartedActivity();
        assertEquals(latest.get("id").getAsString(), toReport.getStringExtra("sports_result_id"));
        Activity report = Robolectric.buildActivity(ReportDetail1Activity.class, toReport).setup().get();
        settle(1000);
        assertEquals("上升", ((TextView) report.findViewById(R.id.tvLevel)).getText().toString());
        // The report compares 5 with the earlier 3 push-ups: a difference of 2, with the rising
        // label.
        assertEquals("2", ((TextView) report.findViewById(R.id.tvSportCountDiff)).getText().toString());
    }

    @Test
    public void theShareCardOfAReportWithoutTargetsCloses() throws InterruptedException {
        // A record with an empty trainingTargetRecordsList, for which the share card must still
        // open and close.
        JsonObject latest = record(1, 3, 20);
        Activity report = Robolectric.buildActivity(ReportDetail1Activity.class, new Intent(app, ReportDetail1Activity.class)
                .putExtra("sports_result_id", latest.get("id").getAsString())).setup().get();
        settle(1000);
        android.view.View card = report.findViewById(R.id.itemShareView);
        tap(report.findViewById(R.id.tvShare));
        assertTrue(card.isShown());
        tap(card.findViewById(R.id.ivClose));
        assertEquals(android.view.View.GONE, card.getVisibility());
    }

    /** A row's own view, inside the swipe menu layout that a touch passes through. */
    private static android.view.View row(RecyclerView rows, int index) {
        // swipe_content comes from the swipe menu library's R, and its first child is the row's
        // own view.
        return ((android.view.ViewGroup) rows.getChildAt(index).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content)).getChildAt(0);
    }
}
