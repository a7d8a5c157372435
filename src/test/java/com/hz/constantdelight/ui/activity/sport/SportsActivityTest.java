package com.hz.constantdelight.ui.activity.sport;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "AI sport training": a counted session on the device's camera, submitted and reported. */
@RunWith(AppRunner.class)
public class SportsActivityTest {
    /** Three push-ups as the front camera of an upright phone sees them, looping. */
    private static final String PUSH_UPS = "src/test/resources/com/hz/constantdelight/ui/activity/sport/push_up_portrait_front.csv";
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        TrainingSupport.login(server, "13900000005");
        System.setProperty("pose.landmarks.file", PUSH_UPS);
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + server.getPort());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty("pose.landmarks.file");
        System.clearProperty("oss.endpoint");
        server.stop();
    }

    private Intent session(int sportsType, int settingNumber) {
        return new Intent(app, SportsActivity.class)
                .putExtra("sports_type", sportsType)
                .putExtra("setting_number", settingNumber)
                .putExtra("FRONT_CAMERA", true)
                .putExtra("subject_info", server.store().first("trainingsubject", Store.where("id", 101)).toString());
    }

    @Test
    public void threePushUpsAreCountedSubmittedAndReported() {
        SportsActivity sports = Robolectric.buildActivity(SportsActivity.class, session(1, 3)).setup().get();
        TextView count = sports.findViewById(R.id.tv_num);
        settleUntil(() -> "3".equals(count.getText().toString()), 30000);
        settleUntil(() -> shadowOf(sports).peekNextStartedActivity() != null, 10000);

        List<JsonObject> records = server.store().find("trainingrecord", r -> true);
        assertEquals(1, records.size());
        JsonObject record = records.get(0);
        assertEquals(3, record.get("result").getAsInt());
        assertEquals(101, record.get("subjectId").getAsInt());
        assertEquals(1, record.get("trainingType").getAsInt());
        String video = record.get("video").getAsString();
        assertEquals("the video went to the object store", 1, server.store().count("ossobject",
                o -> video.endsWith(o.get("key").getAsString())));

        Intent loading = shadowOf(sports).getNextStartedActivity();
        assertEquals(ProjectLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Activity loadingScreen = Robolectric.buildActivity(ProjectLoadingActivity.class, loading).setup().get();
        settle(6500);
        Intent reportIntent = shadowOf(loadingScreen).getNextStartedActivity();
        assertEquals(record.get("id").getAsString(), reportIntent.getStringExtra("sports_result_id"));
        Activity report = Robolectric.buildActivity(ReportDetail1Activity.class, reportIntent).setup().get();
        settle(1500);
        assertEquals("3", ((TextView) report.findViewById(R.id.tv_total_count)).getText().toString());
        assertNotNull("the points earned are shown", org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
