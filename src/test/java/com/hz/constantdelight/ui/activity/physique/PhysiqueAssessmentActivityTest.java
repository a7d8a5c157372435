/*
 * Walks the physique assessment from the project list through three basic steps and a camera
 * posture scan to a stored report, its advice and the training plan, against a BackendServer.
 * Other tests cover a finished plan, dietary advice truncated to five slots, and input that is
 * refused. Every screen is built through launch, which records its controller so that stop can
 * close them all after the test. Taps settle for 600 ms and follow the next start recorded on the
 * application, so a flow reads as tap, then launch of the returned intent.
 */
package com.hz.constantdelight.ui.activity.physique;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.settleUntil;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "physique assessment": project list, body data, posture detection, submission, report and plan. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhysiqueAssessmentActivityTest {
    /**
     * Landmark file fed to the posture scan through the "pose.landmarks.file" property.
     */
    private static final String STANDING = "src/test/resources/com/hz/constantdelight/ui/activity/physique/stand_portrait_back.csv";
    /**
     * Every controller built by launch is kept here, so stop can tear each screen down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private BackendServer server;
    private String userId;

    @Before
    public void start() throws Exception {
        server = JobSupport.startServer();
        // The signed-in user's id, used to find that user's report in the store.
        userId = JobSupport.login(server, "13900000081").get("id").getAsString();
        shadowOf(HzApp.getApp()).grantPermissions(Manifest.permission.CAMERA);
        // The device plays the prompts (Robolectric's player needs to be told the media exists).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void stop() {
        // The property is cleared so no later test scans with these landmarks.
        System.clearProperty("pose.landmarks.file");
        // Each screen is paused, stopped and destroyed in that order, the reverse of setup.
        opened.forEach(c -> c.pause().stop().destroy());
        server.stop();
    }

    @Test
    public void assessmentFromTheProjectListToTheReportAndPlan() {
        PhysiqueAssessmentActivity list = launch(PhysiqueAssessmentActivity.class, null);
        BaseAssessmentActivity basic = launch(BaseAssessmentActivity.class, tapAndFollow(list, "进入测试"));
        // Height, weight and sex each open a picker dialog that is accepted as shown through
        // tvCommit.
        for (int id : new int[]{R.id.tvHeight, R.id.tvWeight, R.id.tvSex}) {
            tap(basic.findViewById(id));
            tap(shownDialog().findViewById(R.id.tvCommit));
        }
        tap(basic.findViewById(R.id.tvBirthday));
        // The birthday dialog's confirm button has a different id, tv_commit.
        tap(shownDialog().findViewById(R.id.tv_commit));
        tap(basic.findViewById(R.id.tvSubmit));
        // Submitting the accepted values gives the state 理想.
        assertEquals("理想", text(basic, R.id.tvState));
        BaseAssessment2Activity second = launch(BaseAssessment2Activity.class, tapAndFollow(basic.findViewById(R.id.tvNext)));
        BaseAssessment3Activity third = launch(BaseAssessment3Activity.class, tapAndFollow(second.findViewById(R.id.tvNext)));
        // The camera sees the user face it and stand still (shoulders 5° off level), then turn
        // sideways; each pose is taken 3 s after it is held.
        System.setProperty("pose.landmarks.file", STANDING);
        // The property is set before BodyActivity is built, so the scan reads this file from its
        // start.
        BodyActivity body = launch(BodyActivity.class, tapAndFollow(third, "体态检测"));
        // Waits up to 60000 ms for the scan to finish the screen.
        settleUntil(body::isFinishing, 60000);
        assertEquals("检测完成", ShadowToast.getTextOfLatestToast());

        // The third step is resumed by hand, as it would be when the scan screen closes, before
        // its commit is tapped.
        third.onResume();
        tap(third.findViewById(R.id.tvCommit));
        Intent reportIntent = tapAndFollow(shownDialog().findViewById(R.id.tvConfirm));
        JsonObject report = server.store().first("corporealsidereport", Store.where("userId", userId));
        assertEquals("170", report.getAsJsonObject("bodyData").get("height").getAsString());
        // The photos field is a comma-separated list, and each entry must end with the key of
        // exactly one uploaded object.
        for (String photo : report.get("corporealSidePhotos").getAsString().split(",")) {
            assertEquals("the photo was uploaded", 1, server.store().count("ossobject", o -> photo.endsWith(o.get("key").getAsString())));
        }
        AssessmentReportActivity shown = launch(AssessmentReportActivity.class, reportIntent);
        assertEquals("普通", text(shown, R.id.tvStatus));
        assertEquals("高低肩：避免单肩背包，加强肩胛稳定训练。", text(shown, R.id.tvAdvice));
        assertNotNull("the course for the shoulders is recommended", find(shown.findViewById(R.id.dataList), "有氧跳操入门"));

        // Today the user trains the plan's one course (a theme-course record).
        JsonObject record = new JsonObject();
        record.add("userId", report.get("userId"));
        // Course 3021 is the plan's one course, so this record counts as today's training.
        record.addProperty("courseId", 3021);
        server.store().insert("trainingrecord", record);
        PhysiqueInfoActivity plan = launch(PhysiqueInfoActivity.class, null);
        assertEquals("体态改善", text(plan, R.id.tvName));
        // With one record today, the plan reports 剩余13天 and 第1天.
        assertEquals("剩余13天", text(plan, R.id.tvTime));
        assertEquals("第1天", text(plan, R.id.tvProgressDays));
    }

    @Test
    public void aCourseWhoseDaysAreDoneShowsItsResults() throws Exception {
        // A second login switches the app to 13900000000, whose plan the asserts show as 已完成.
        JobSupport.login(server, "13900000000");
        PhysiqueInfoActivity plan = launch(PhysiqueInfoActivity.class, null);
        assertEquals("已完成", text(plan, R.id.tvProgressDays));
        TrainResultActivity results = launch(TrainResultActivity.class, tapAndFollow(plan.findViewById(R.id.tvViewReport)));
        assertEquals("坚持有效训练14天，完成了全部训练，体态改善明显！", text(results, R.id.tvContent));
        assertNotNull(find(results.getWindow().getDecorView(), "结果：训练14天"));
        tap(results.findViewById(R.id.itemShare));
        tap(results.findViewById(R.id.itemShareWechat));
        // The WeChat-missing toast shows that sharing took the WeChat path.
        assertEquals("the card goes to WeChat", "您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithMoreDietaryAdviceThanSlotsShowsTheFirstFive() throws Exception {
        JobSupport.login(server, "13900000000");
        // Six name|value pairs are set against five slots; the fifth slot shows 饮水量 and 膳食纤维 is
        // dropped.
        server.store().first("corporealsidereport", Store.where("id", 9021)).addProperty("dietaryAdvice",
                "每日热量|2233千卡,蛋白质|84克,脂肪|62克,碳水化合物|335克,饮水量|2450毫升,膳食纤维|25克");
        Intent intent = new Intent(HzApp.getApp(), AssessmentReportActivity.class)
                .putExtra(AssessmentReportActivity.ASSESSMENT_REPORT_ID, "9021");
        AssessmentReportActivity shown = launch(AssessmentReportActivity.class, intent);
        assertEquals("饮水量", text(shown, R.id.tvName5));
        assertEquals("2450毫升", text(shown, R.id.tvShareValue5));
    }

    @Test
    public void refusalsAreShownAndKeepTheUserOnTheStep() {
        BaseAssessmentActivity basic = launch(BaseAssessmentActivity.class, null);
        tap(basic.findViewById(R.id.tvNext));
        assertEquals("请先填写基本信息，并点击生成数据～", ShadowToast.getTextOfLatestToast());
        ((TextView) basic.findViewById(R.id.tvBirthday)).setText("30");
        ((TextView) basic.findViewById(R.id.tvSex)).setText("女");
        ((TextView) basic.findViewById(R.id.tvHeight)).setText("17");
        ((TextView) basic.findViewById(R.id.tvWeight)).setText("50.0");
        // A height of 17 is refused with a toast and no BMI is produced.
        tap(basic.findViewById(R.id.tvSubmit));
        assertEquals("请填写正确的身高", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(basic, R.id.tvBMI));
        ((TextView) basic.findViewById(R.id.tvHeight)).setText("160");
        // With a valid height of 160, generating and moving on go through.
        tap(basic.findViewById(R.id.tvSubmit));
        tap(basic.findViewById(R.id.tvNext));

        BaseAssessment3Activity third = launch(BaseAssessment3Activity.class, null);
        tap(third.findViewById(R.id.tvCommit));
        tap(shownDialog().findViewById(R.id.tvConfirm));
        assertEquals("请先去检测～", ShadowToast.getTextOfLatestToast());
        // Confirming without a scan stores no report for the user.
        assertEquals(0, server.store().count("corporealsidereport", Store.where("userId", userId)));
    }

    /**
     * Records the controller before returning, so stop can tear the screen down even when an
     * assert fails later.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        settle(1000);
        return controller.get();
    }

    private static void tap(View view) {
        view.performClick();
        settle(600);
    }

    private static Intent tapAndFollow(View view) {
        tap(view);
        // Read from the application's shadow, so it catches a start made by any screen, the shown
        // dialogs included.
        return shadowOf(HzApp.getApp()).getNextStartedActivity();
    }

    private static Intent tapAndFollow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The text view found may not take clicks itself, so the tap goes to its nearest clickable
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return tapAndFollow(view);
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test unless the latest dialog is on screen.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
