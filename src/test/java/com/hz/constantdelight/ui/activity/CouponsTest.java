/*
 * Drives the coupon flows against a local backend server: each test starts the server, logs a user
 * in through JobSupport, builds MainActivity under Robolectric and lets settle() run pending work
 * before checking views and the server store's rows. The first test checks that the launch gift
 * grants one coupon and 100 points, and that a second launch grants nothing more. The second test
 * reads the coupon's QR code off its owner's dialog and hands that text to the write-off scanner,
 * first as an ordinary user, then as the store manager, then again as a repeat. Each test creates
 * the server itself, so the @After method checks for null.
 */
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.sport.TrainingSupport;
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

/** Job "coupons": the opening gift, the user's coupons and a store manager writing a coupon off. */
@RunWith(AppRunner.class)
public class CouponsTest {
    private BackendServer server;

    @After
    public void stopServer() {
        // Null when a test failed before startServer returned; otherwise the server is stopped so
        // the next test starts a fresh one.
        if (server != null) server.stop();
    }

    @Test
    public void theOpeningGiftIsGivenOnceAndItsCouponIsListed() throws Exception {
        server = JobSupport.startServer();
        JobSupport.login(server, "13900000161");
        // The user's row in the server store, whose point field is checked after each launch.
        JsonObject user = server.store().first("user", Store.where("mobile", "13900000161"));
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1500);
        // The gift dialog is found by its button label, and the tap starts the coupon list, whose
        // intent next() returns.
        tap(dialog("查看"), "查看");
        CouponListActivity coupons = open(CouponListActivity.class, next());
        assertNotNull(find(coupons.getWindow().getDecorView(), "门店体验券"));
        // The gift's points; the same balance after the second launch shows they were not credited
        // twice.
        assertEquals(100, user.get("point").getAsInt());

        // A second launch by the same user, to show the gift is not given again.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1500);
        // The predicate r -> true counts every couponuser row, so exactly one coupon exists after
        // two launches.
        assertEquals("the gift is given once", 1, server.store().count("couponuser", r -> true));
        assertEquals(100, user.get("point").getAsInt());
    }

    @Test
    public void theStoreManagerWritesOffTheCodeOfAnotherUsersGiftOnce() throws Exception {
        server = JobSupport.startServer();
        JobSupport.login(server, "13900000162");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(1500);
        // The gift coupon granted on launch; its status is 1 before any write-off and 2 after the
        // manager's scan.
        JsonObject coupon = server.store().first("couponuser", r -> true);
        // Opened directly, since the gift dialog is left untapped in this test.
        CouponListActivity coupons = open(CouponListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class));
        tap(coupons.getWindow().getDecorView(), "查看券码");
        // What the scanner's camera decodes from the code the owner shows.
        String code = decode(dialog().findViewById(R.id.ivCouponCode));

        // A different, ordinary user, so the first scan below must be refused.
        JobSupport.login(server, "13900000163");
        // scan() builds a scanner in coupon write-off mode, and handing it the decoded text plays
        // the part of a camera read.
        scan().onResultCallback(code);
        settle(1000);
        assertTrue("only a store manager writes off", ShadowToast.showedToast("仅门店店长可核销电子券"));
        // Still 1: the refused write-off left the coupon as it was.
        assertEquals(1, coupon.get("status").getAsInt());

        // The seeded store manager's Mine tab has the write-off scan and its history.
        TrainingSupport.login(server, "13900000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        main.findViewById(R.id.tvTabMine).performClick();
        settle(1000);
        while (next() != null) ;
        assertTrue(main.findViewById(R.id.ivCouponScan).isShown());
        assertTrue(main.findViewById(R.id.ivCouponHistory).isShown());
        TrainingSupport.tap(main.findViewById(R.id.ivCouponScan));
        QrCodeScanActivity scan = open(QrCodeScanActivity.class, next());
        scan.onResultCallback(code);
        settle(1000);
        assertNotNull(find(dialog(), "核销成功：门店体验券"));
        assertEquals(2, coupon.get("status").getAsInt());
        // Kept so the repeated scan below can be shown not to stamp a new write-off time.
        String writtenOff = coupon.get("writeOffTime").getAsString();
        TrainingSupport.tap(main.findViewById(R.id.ivCouponHistory));
        CouponHistoryActivity history = open(CouponHistoryActivity.class, next());
        // The history lists the write-off under the coupon owner's number, not the manager's.
        assertNotNull(find(history.getWindow().getDecorView(), "用户：13900000162"));

        // A fresh scanner, so the duplicate is refused on its own and the scanner finishes itself.
        QrCodeScanActivity again = scan();
        again.onResultCallback(code);
        settle(1000);
        assertTrue(ShadowToast.showedToast("该券已核销，不能重复使用"));
        assertTrue(again.isFinishing());
        assertEquals(writtenOff, coupon.get("writeOffTime").getAsString());
    }

    /**
     * Turns the QR image in the dialog back into its text with ZXing. It copies the bitmap's
     * pixels row by row with a stride equal to the width (a 300×300 image fills a 90,000-int
     * array), wraps them as a luminance source, binarizes them and decodes. It throws if the
     * drawable is not a BitmapDrawable or no QR code is found.
     */
    private static String decode(ImageView qrCode) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Starts QrCodeScanActivity with its action extra set to coupon write-off mode and returns it
     * fully set up, so a test can call onResultCallback directly.
     */
    private static QrCodeScanActivity scan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeScanActivity.class)
                .putExtra(QrCodeScanActivity.SCAN_ACTION_TYPE, QrCodeScanActivity.SCAN_COUPON_CANCEL_AFTER_VERIFICATION);
        return Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup().get();
    }
}
