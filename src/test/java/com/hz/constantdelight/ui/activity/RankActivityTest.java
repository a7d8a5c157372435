/*
 * Checks the ranking screen against seeded server data. The server is started before each test and
 * stopped after it. The first test adds one training record for a newly logged-in user and opens
 * RankActivity. It checks the three podium names and the remaining list, then switches to the
 * third tab and checks the reloaded list. The second test removes every training record and
 * expects the placeholder text on the podium.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.RankListResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.BackendServer;

/** Job "rank": users ordered by the calories of their training records in the chosen period. */
@RunWith(AppRunner.class)
public class RankActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id points at another view type.
     */
    private static String text(RankActivity rank, int id) {
        return ((TextView) rank.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysRecordsRankTheUsersAndTheMonthLeavesOlderOnesOut() throws Exception {
        JsonObject user = JobSupport.login(server, "13900001301");
        // The new user's single record of 100 calories puts them second, between two seeded users,
        // so the ranking counts this record together with the seeded ones.
        JsonObject record = new JsonObject();
        record.add("userId", user.get("id"));
        record.addProperty("calorie", 100);
        record.addProperty("trainingTime", 600);
        server.store().insert("trainingrecord", record);

        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        settle(1500);
        assertEquals("跳绳小王子", text(rank, R.id.tv_frist_username));
        assertEquals("用户1301", text(rank, R.id.tv_second_username));
        assertEquals("晨跑的阿杰", text(rank, R.id.tv_third_username));
        RecyclerView rows = rank.findViewById(R.id.rv_rank);
        // Everyone below the podium goes into the list adapter; its items are
        // RankListResp.ListBean, and only their nicknames are compared.
        List<?> rest = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        assertEquals(List.of("瑜伽米米"), rest.stream().map(e -> ((RankListResp.ListBean) e).nickname).collect(Collectors.toList()));

        XTabLayout tabs = rank.findViewById(R.id.tablayout);
        // Selecting a tab reloads the ranking for that period; the wait lets the request refill
        // the adapter before its count is checked.
        tabs.getTabAt(2).select();
        settle(1000);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void noRecordsLeaveThePodiumWaiting() {
        // The predicate matches every record, so nobody has calories and the podium slots fall
        // back to their placeholder.
        server.store().remove("trainingrecord", r -> true);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        settle(1500);
        assertEquals("虚位以待", text(rank, R.id.tv_frist_username));
        assertEquals("虚位以待", text(rank, R.id.tv_third_username));
    }
}
