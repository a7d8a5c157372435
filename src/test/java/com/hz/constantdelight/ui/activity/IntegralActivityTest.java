/*
 * Covers the points screen: opening IntegralActivity signs the user in for the day and credits 10
 * points, and from there the user opens the point history or tries to exchange goods. loggedIn()
 * starts the server and returns the user's store row, so a test can set the balance before the
 * screen reads it. visit() builds the screen and waits for its requests.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.exchange;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.find;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.next;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.open;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "points & sign-in": the daily sign-in, the balance, the point history and what it buys. */
@RunWith(AppRunner.class)
public class IntegralActivityTest {
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private JsonObject loggedIn() throws Exception {
        server = JobSupport.startServer();
        JobSupport.login(server, "13900000141");
        return server.store().first("user", Store.where("mobile", "13900000141"));
    }

    private static IntegralActivity visit() {
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        settle(1500);
        return screen;
    }

    private static String text(IntegralActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstVisitOfADaySignsInOnceAndTheHistoryShowsIt() throws Exception {
        loggedIn();
        assertEquals("10", text(visit(), R.id.tv_point));
        IntegralActivity again = visit();
        // One signin row after two visits, and the balance still reads 10, not 20.
        assertEquals("a second visit the same day signs in no more", 1, server.store().count("signin", r -> true));
        assertEquals("10", text(again, R.id.tv_point));
        // The run of consecutive sign-in days is one.
        assertEquals("1天", text(again, R.id.tv_continue_day));

        tap(again.getWindow().getDecorView(), "积分明细");
        PointDetailsActivity details = open(PointDetailsActivity.class, next());
        assertNotNull(find(details.getWindow().getDecorView(), "每日签到"));
        assertNotNull(find(details.getWindow().getDecorView(), "+10积分"));
    }

    @Test
    public void onlyGoodsInStockThatThePointsCoverCanBeOrdered() throws Exception {
        // 60 points cover the cup but not the knee pads, and the towel is out of stock.
        loggedIn().addProperty("point", 60);
        IntegralActivity screen = visit();
        exchange(screen, "护膝");
        assertTrue(ShadowToast.showedToast("积分不足"));
        exchange(screen, "运动毛巾");
        assertTrue(ShadowToast.showedToast("库存不足"));
        // Neither refusal starts any activity.
        assertNull(next());
        exchange(screen, "运动水杯");
        // Only the item that is in stock and covered by the points reaches order confirmation.
        assertEquals(OrderConfrimActivity.class.getName(), next().getComponent().getClassName());
    }
}
