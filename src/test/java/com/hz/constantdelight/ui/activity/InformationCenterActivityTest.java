/*
 * Checks the message centre against a local backend. The first test seeds like notices into the
 * store, opens InformationCenterActivity and follows the unread counter through paging, reading a
 * single notice and reading all of them. The second test covers the system tab, whose notices are
 * marked read as soon as the tab opens. Login goes through SettingActivityTest.loginWithProfile,
 * which returns the user's profile so its id can own the seeded rows.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.activity.SettingActivityTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.line.LineDetailActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "messages": the dynamic and system notices of the message centre. */
@RunWith(AppRunner.class)
public class InformationCenterActivityTest {
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void dynamicMessagesPageAreReadOneByOneOrAllAtOnce() throws Exception {
        server = JobSupport.startServer();
        String id = SettingActivityTest.loginWithProfile(server, "13900000041").get("id").getAsString();
        // Twelve unread (status 1) notices with dynamic ids 501 to 512, so a first page of 10
        // leaves 2 for the second.
        for (int i = 1; i <= 12; i++) {
            JsonObject like = new JsonObject(); // as the community endpoints record a like
            like.addProperty("userId", id);
            like.addProperty("dynamicId", 500 + i);
            like.addProperty("title", "用户" + i);
            like.addProperty("content", "赞了你的动态");
            like.addProperty("status", 1);
            server.store().insert("communitydynamicmessage", like);
        }
        InformationCenterActivity center = Robolectric.buildActivity(InformationCenterActivity.class).setup().get();
        settle(1000);
        SwipeRecyclerView list = center.findViewById(R.id.dataList);
        // getOriginAdapter returns the adapter inside the SwipeRecyclerView's wrapper, which is
        // the one holding the data.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getOriginAdapter();
        assertEquals(10, adapter.getData().size());
        // The counter shows all 12 unread notices, not only the first page.
        assertEquals("12", ((TextView) center.findViewById(R.id.tvCountLine)).getText().toString());

        list.scrollToPosition(adapter.getItemCount() - 1);
        settle(1000);
        assertEquals("the second page follows", 12, adapter.getData().size());

        list.scrollToPosition(0);
        settle(200);
        // The row inside the swipe-menu frame the list wraps around it
        ((View) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName).getParent()).performClick();
        settle(1000);
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(LineDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is the notice with dynamic id 512, the last one inserted; opening it marks one
        // notice read, so 12 - 1 = 11.
        assertEquals("512", detail.getStringExtra("LINE_ID"));
        assertEquals("11", ((TextView) center.findViewById(R.id.tvCountLine)).getText().toString());

        center.findViewById(R.id.ivClearMsg).performClick();
        // inDialog finds the confirm button of the clear-all dialog.
        inDialog("确定").performClick();
        settle(1000);
        // Read-all leaves no status-1 row in the store and hides the counter.
        assertEquals(0, server.store().count("communitydynamicmessage", Store.where("status", 1)));
        assertEquals(View.GONE, center.findViewById(R.id.tvCountLine).getVisibility());
    }

    @Test
    public void systemMessagesAreReadWhenTheirTabOpens() throws Exception {
        server = JobSupport.startServer();
        SettingActivityTest.loginWithProfile(server, "13900000042");
        InformationCenterActivity center = Robolectric.buildActivity(InformationCenterActivity.class).setup().get();
        settle(1000);
        // This user has no dynamic notices, so the empty view shows, while the system tab's
        // counter shows 3 from the seeded data.
        assertEquals("no dynamic messages", View.VISIBLE, center.findViewById(R.id.tvEmptyDesc).getVisibility());
        assertEquals("3", ((TextView) center.findViewById(R.id.tvCountSystem)).getText().toString());

        center.findViewById(R.id.tabSystemMsg).performClick();
        settle(1000);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) ((SwipeRecyclerView) center.findViewById(R.id.dataList)).getOriginAdapter()).getData().size());
        // Opening the tab loads its 3 notices and marks them read, which hides the counter.
        assertEquals(View.GONE, center.findViewById(R.id.tvCountSystem).getVisibility());
    }
}
