/*
 * Checks the search screens against the backend server. Setup starts the server and logs a user
 * in, so search history can belong to that user. One test searches a keyword, checks that it is
 * saved on the server and passed to the result screen, then reads each result tab's list. A second
 * keyword on the user tab shows that results follow the keyword in the box. The other test seeds
 * one history entry and clears it through the confirm dialog.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.bean.response.SearchResultResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "search": history, hot courses, and results filtered by the keyword per tab. */
@RunWith(AppRunner.class)
public class SearchActivityTest {
    private BackendServer server;
    /**
     * Kept so tests can insert search records owned by the logged-in user.
     */
    private JsonObject user;

    @Before
    public void start() throws Exception {
        server = JobSupport.startServer();
        user = JobSupport.login(server, "13900000401");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits for the history and hot-course requests that the screen makes when it opens.
     */
    private SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle(1000);
        return search;
    }

    /** The names listed on a result tab. */
    private static List<String> names(SearchResultActivity results, int tab) {
        // getItem returns the fragment for that tab. Its view only exists because the result
        // activity has been set up and settled first.
        ViewPager pages = results.findViewById(R.id.vpContent);
        RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_search_reuslt);
        // Any item that is not a CourseBean is cast to UserBean, so a tab holding some other bean
        // type fails with a ClassCastException.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(item -> item instanceof SearchResultResp.CourseBean ? ((SearchResultResp.CourseBean) item).name
                        : ((SearchResultResp.UserBean) item).name)
                .collect(Collectors.toList());
    }

    @Test
    public void searchSavesTheKeywordAndListsOnlyMatches() {
        SearchActivity search = open();
        // Three hot courses come from the seeded data.
        assertEquals(3, ((RecyclerView) search.findViewById(R.id.rv_hot_curriculum)).getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_input)).setText("燃脂");
        search.findViewById(R.id.btn_search).performClick();
        settle(1000);
        // Exactly one saved record with this keyword, so one tap stores the keyword once.
        assertEquals(1, server.store().count("searchrecord", Store.where("keywords", "燃脂")));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("燃脂", next.getStringExtra("search_content"));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        settle(1500);
        // Tab 0 lists only matching courses in server order; tab 2, the user tab, is empty for
        // this keyword.
        assertEquals(List.of("有氧跳操入门", "燃脂搏击操"), names(results, 0));
        assertEquals(List.of(), names(results, 2));

        ((EditText) results.findViewById(R.id.et_input)).setText("跳绳");
        // Tapping the user tab searches again with the text now in the box, so tab 2 then lists
        // the one user matching the new keyword.
        results.findViewById(R.id.tabUser).performClick();
        settle(1500);
        assertEquals(List.of("跳绳小王子"), names(results, 2));
    }

    @Test
    public void clearingTheHistoryAfterConfirming() {
        JsonObject record = new JsonObject();
        record.add("userId", user.get("id"));
        record.addProperty("keywords", "深蹲");
        // Seeded before the screen opens, so the history list loads exactly this entry.
        server.store().insert("searchrecord", record);
        SearchActivity search = open();
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rv_search_tag)).getAdapter().getItemCount());

        search.findViewById(R.id.btn_clear).performClick();
        // The clear button only opens a dialog; the records are deleted only after its confirm
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle(1000);
        assertEquals(0, server.store().count("searchrecord", r -> true));
        // Once the history is empty, its header row is hidden as well as the list.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_title).getVisibility());
    }
}
