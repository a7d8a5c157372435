/*
 * Follows a theme course from the topic list to its sport report against the backend server. Setup
 * logs a user in through TrainingSupport, and each screen is built from the intent the previous
 * one started. The test checks the server-side effects along the way: the browse count, the like
 * count, the participants and the training record. settleUntil waits for the playback to finish
 * before the report is opened.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.settleUntil;
import static com.hz.constantdelight.ui.activity.sport.TrainingSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.sport.TrainingSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "theme video courses": a topic's course followed to its end, submitted and reported. */
@RunWith(AppRunner.class)
public class ThemeSportActivityTest {
    private BackendServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        user = TrainingSupport.login(server, "13900000006");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the screen from the given intent and waits for its first requests before returning.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1500);
        return activity;
    }

    private static void confirmShownPopup(int id) {
        // Iterates over a copy because tapping a button can dismiss dialogs and change the shown
        // list. Every showing dialog that holds the id is tapped, and nothing happens if none
        // does.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                dialog.findViewById(id).performClick();
            }
        }
    }

    @Test
    public void aCourseFollowedToItsEndIsReported() throws InterruptedException {
        ThemeSportActivity topics = open(ThemeSportActivity.class, new Intent());
        RecyclerView list = topics.findViewById(R.id.rv_content);
        list.getChildAt(0).performClick();
        // The detail screen is built from the intent the list tap started.
        ThemeSportDetailActivity detail = open(ThemeSportDetailActivity.class, shadowOf(topics).getNextStartedActivity());
        assertEquals("燃脂有氧", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Opening the detail raises course 3021's browse count to 1.
        assertEquals(1, server.store().first("course", Store.where("id", 3021)).get("browseNum").getAsInt());

        tap(detail.findViewById(R.id.llGood));
        settle(500);
        // The like raises the shown count to 3.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tvGood)).getText().toString());

        tap(detail.findViewById(R.id.tvFollowTraining));
        settle(500);
        confirmShownPopup(R.id.tv_commit);
        // Confirming the popup raises topic 3011's participants to 9.
        assertEquals(9, server.store().first("topiccourse", Store.where("id", 3011)).get("participants").getAsInt());
        // peekNextStartedActivity leaves the intent in place, so the later getNextStartedActivity
        // still gets the report intent. Polling stops after 20000 ms.
        settleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 20000);

        JsonObject record = server.store().first("trainingrecord", Store.where("userId", user.get("id")));
        assertEquals(3021, record.get("courseId").getAsInt());
        // 3 seconds of training are recorded for course 3021, and the report shows them as 00:03.
        assertEquals(3, record.get("trainingTime").getAsInt());
        SportReportActivity report = open(SportReportActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("有氧跳操入门", ((TextView) report.findViewById(R.id.tv_sport_name)).getText().toString());
        assertEquals("00:03", ((TextView) report.findViewById(R.id.tv_duration)).getText().toString());
    }
}
