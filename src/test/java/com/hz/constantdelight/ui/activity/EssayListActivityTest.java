/*
 * Robolectric tests for the article screens against a BackendServer started fresh for each test.
 * Each test logs in through JobSupport when it needs a user, builds activities from intents, calls
 * settle so that network replies are handled, and then checks views and the rows written to the
 * server's store. Started activities are read from the shadow's recorded intents and built by the
 * test itself.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.EssayResp;
import com.hz.constantdelight.bean.response.SearchResultResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "articles": the paged list, an article with its like / collect / sign-up, and the web deep link. */
@RunWith(AppRunner.class)
public class EssayListActivityTest {
    /**
     * A new server for each test, stopped in stopServer so that stored rows never carry over
     * between tests.
     */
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
     * Opens WebActivity in article mode (web_type 1) for the given id and settles so that the
     * article request has been answered before the caller reads views.
     */
    private static WebActivity article(String id) {
        Intent intent = new Intent(HzApp.getApp(), WebActivity.class).putExtra("web_type", 1).putExtra("eassy_id", id);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        settle(1000);
        return web;
    }

    @Test
    public void listPagesOnAndACollectedArticleIsInMyCollection() throws Exception {
        // Logs in before opening the list, so that its requests and the like below belong to a
        // user.
        JobSupport.login(server, "13900001001");
        Intent intent = new Intent(HzApp.getApp(), EssayListActivity.class).putExtra("essay_list_type", 2);
        EssayListActivity list = Robolectric.buildActivity(EssayListActivity.class, intent).setup().get();
        settle(1000);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> essays = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first page holds 10 rows. Scrolling to the last one makes the list load more, and
        // the total then reaches 12.
        assertEquals(10, essays.getData().size());
        rows.scrollToPosition(essays.getItemCount() - 1);
        settle(1000);
        assertEquals(12, essays.getData().size());

        // Scrolls back so that row 0 is laid out; findViewHolderForAdapterPosition returns null
        // for a row that has no view.
        rows.scrollToPosition(0);
        settle(200);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a row only records the intent under Robolectric, so the test builds WebActivity
        // from it.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("3301", open.getStringExtra("eassy_id"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        settle(1000);
        assertEquals("夏日运动周", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        web.findViewById(R.id.cb_like).performClick();
        settle(1000);
        // The like on cb_like is stored as one articleaction row with actionType 2.
        assertEquals(1, server.store().count("articleaction", Store.where("actionType", 2)));

        // search_type 1 opens the collection screen. Page 2 of its ViewPager is the article list
        // expected to hold the liked article.
        Intent mine = new Intent(HzApp.getApp(), SearchResultActivity.class).putExtra("search_type", 1);
        SearchResultActivity collection = Robolectric.buildActivity(SearchResultActivity.class, mine).setup().get();
        settle(1500);
        ViewPager pages = collection.findViewById(R.id.vpContent);
        RecyclerView news = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2).getView().findViewById(R.id.rv_search_reuslt);
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) news.getAdapter();
        assertEquals(1, found.getData().size());
        assertEquals("夏日运动周", ((SearchResultResp.ArticleListBean) found.getData().get(0)).name);
    }

    @Test
    public void aPullToRefreshWhileTheNextPageLoadsKeepsTheList() throws Exception {
        JobSupport.login(server, "13900001004");
        Intent intent = new Intent(HzApp.getApp(), EssayListActivity.class).putExtra("essay_list_type", 2);
        EssayListActivity list = Robolectric.buildActivity(EssayListActivity.class, intent).setup().get();
        settle(1000);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> essays = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Starts the next-page load, whose request sets isNetWork once it is under way.
        rows.scrollToPosition(essays.getItemCount() - 1);
        // Page 2 is on its way when the user pulls to refresh: tasks run one at a time until its
        // request starts, so its reply can't be handled before the pull.
        Field inFlight = EssayListActivity.class.getDeclaredField("isNetWork");
        inFlight.setAccessible(true);
        // Runs main-looper tasks one by one and stops as soon as the flag turns true, so the
        // page-2 reply is still pending when the refresh fires.
        while (!inFlight.getBoolean(list)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Reads the refresh layout's listener by reflection and calls onRefresh directly, as a
        // pull gesture would.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        SmartRefreshLayout refresh = list.findViewById(R.id.srl_essay_list);
        ((OnRefreshListener) listener.get(refresh)).onRefresh(refresh);
        settle(1000);
        // After both replies the list still holds 12 rows, in order from the first article, with
        // nothing lost or doubled.
        assertEquals(12, essays.getData().size());
        assertEquals("3301", ((EssayResp) essays.getData().get(0)).id);
    }

    @Test
    public void signingUpForAnActivityUntilItEnds() throws Exception {
        JobSupport.login(server, "13900001002");
        WebActivity open = article("3311");
        TextView enroll = open.findViewById(R.id.btn_enroll);
        assertEquals("报名", enroll.getText().toString());
        enroll.performClick();
        // Sign-up asks for confirmation in a dialog; tapping its confirm button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle(1000);
        // A confirmed sign-up is stored as one articleaction row with actionType 5, and the button
        // then shows the signed-up label and is disabled.
        assertEquals(1, server.store().count("articleaction", Store.where("actionType", 5)));
        assertEquals("已报名", enroll.getText().toString());
        assertFalse(enroll.isEnabled());

        // Article 3320's activity has ended, so its button shows the ended label and is disabled
        // from the start.
        TextView ended = article("3320").findViewById(R.id.btn_enroll);
        assertEquals("活动已结束", ended.getText().toString());
        assertFalse(ended.isEnabled());
    }

    @Test
    public void webDeepLinkNeedsAUserAndHandsExternalLinksOn() throws Exception {
        // A type 2 deep link carrying a URL-encoded external address.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("constantdelight://web?type=2&url=http%3A%2F%2Flocalhost%2Fa.html"));
        WebActivity guest = Robolectric.buildActivity(WebActivity.class, link).setup().get();
        // Without a logged-in user, the link leads to SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        JobSupport.login(server, "13900001003");
        // Once logged in, the same link forwards to X5WebActivity and finishes WebActivity.
        WebActivity user = Robolectric.buildActivity(WebActivity.class, link).setup().get();
        Intent external = shadowOf(user).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), external.getComponent().getClassName());
        assertTrue(user.isFinishing());
        X5WebActivity page = Robolectric.buildActivity(X5WebActivity.class, external).setup().get();
        // The webview container's first child is the WebView. Its last loaded URL is the decoded
        // address from the link.
        WebView shown = (WebView) ((ViewGroup) page.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("http://localhost/a.html", shadowOf(shown).getLastLoadedUrl());
    }
}
