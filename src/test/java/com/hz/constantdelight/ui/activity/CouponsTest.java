package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.dialog;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.find;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.next;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.open;
import static com.hz.constantdelight.ui.fragment.Goods1FragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.ui.activity.coupon.CouponHistoryActivity;
import com.hz.constantdelight.ui.activity.coupon.CouponListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "coupons": the opening gift, the user's coupons and a store writing a coupon off. */
@RunWith(AppRunner.class)
public class CouponsTest {
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void theOpeningGiftIsGivenOnceAndItsCouponIsListed() throws Exception {
        server = JobSupport.startServer();
        JobSupport.login(server, "13900000161");
        JsonObject user = server.store().first("user", Store.where("mobile", "13900000161"));
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1500);
        tap(dialog("查看"), "查看");
        CouponListActivity coupons = open(CouponListActivity.class, next());
        assertNotNull(find(coupons.getWindow().getDecorView(), "门店体验券"));
        assertEquals(100, user.get("point").getAsInt());

        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1500);
        assertEquals("the gift is given once", 1, server.store().count("couponuser", r -> true));
        assertEquals(100, user.get("point").getAsInt());
    }

    @Test
    public void aScannedCouponIsWrittenOffOnce() throws Exception {
        server = JobSupport.startServer();
        JobSupport.login(server, "13900000162");
        JsonObject coupon = new JsonObject();
        coupon.add("userId", server.store().first("user", Store.where("mobile", "13900000162")).get("id"));
        coupon.addProperty("couponNo", "000011112222");
        coupon.addProperty("couponName", "门店体验券");
        coupon.addProperty("receiveTime", "2026-01-01 10:00:00");
        coupon.addProperty("endTime", "2099-01-01 00:00:00");
        coupon.addProperty("status", 1);
        server.store().insert("couponuser", coupon);
        JobSupport.login(server, "13900000163");

        scan().onResultCallback("{\"couponNo\":\"000011112222\"}");
        settle(1000);
        assertNotNull(find(dialog(), "核销成功：门店体验券"));
        assertEquals(2, coupon.get("status").getAsInt());
        String writtenOff = coupon.get("writeOffTime").getAsString();
        CouponHistoryActivity history = open(CouponHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponHistoryActivity.class));
        assertNotNull(find(history.getWindow().getDecorView(), "用户：13900000162"));

        QrCodeScanActivity again = scan();
        again.onResultCallback("{\"couponNo\":\"000011112222\"}");
        settle(1000);
        assertTrue(ShadowToast.showedToast("该券已核销，不能重复使用"));
        assertTrue(again.isFinishing());
        assertEquals(writtenOff, coupon.get("writeOffTime").getAsString());
    }

    private static QrCodeScanActivity scan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeScanActivity.class)
                .putExtra(QrCodeScanActivity.SCAN_ACTION_TYPE, QrCodeScanActivity.SCAN_COUPON_CANCEL_AFTER_VERIFICATION);
        return Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup().get();
    }
}
