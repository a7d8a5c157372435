/*
 * Covers the user's own QR code and the scanner. The first test logs in with a cached profile and
 * decodes the code bitmap with ZXing. It taps scan and builds the scanner from the captured
 * intent. It then feeds the decoded text straight into onResultCallback and checks that the
 * personal centre opens for the same user id. The second test runs the default scan mode with a
 * web link, free text and a device JSON payload, and checks each branch: a web page, an
 * invalid-code toast, and a profile dialog that asks for the age first.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.ui.activity.SettingActivityTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.activity.line.PersonalCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

/**
 * Job "QR": the user's own code and the scanner. There is no camera, so a test hands the scan
 * screen's callback the decoded text as the scan helper would.
 */
@RunWith(AppRunner.class)
public class QrCodeActivityTest {
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Only sets the scanner up; the tests then call onResultCallback directly, so no wait is
     * needed for network work at this point.
     */
    private static QrCodeScanActivity scanner(Intent intent) {
        return Robolectric.buildActivity(QrCodeScanActivity.class, intent).setup().get();
    }

    @Test
    public void myCodeScannedOpensMyPersonalCentre() throws Exception {
        server = JobSupport.startServer();
        String id = SettingActivityTest.loginWithProfile(server, "13900000051").get("id").getAsString();
        // Granted before the screen is built, so the scan tap starts the scanner, which the
        // started-activity check below relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity mine = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        // The code is expected to be a BitmapDrawable; any other drawable makes this cast fail.
        Bitmap code = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Reads the bitmap row by row, with the stride equal to the width, into one ARGB array.
        // RGBLuminanceSource needs that layout.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // decode throws if the rendered code can't be read, so the test also proves the bitmap
        // holds a valid QR code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();

        mine.findViewById(R.id.ll_scan).performClick();
        Intent scanIntent = shadowOf(mine).getNextStartedActivity();
        // -1 is the fallback, so a scan intent without the mode extra fails here instead of
        // matching by accident.
        assertEquals(QrCodeScanActivity.SCAN_ACTION_USER_INFO, scanIntent.getIntExtra(QrCodeScanActivity.SCAN_ACTION_TYPE, -1));
        QrCodeScanActivity scan = scanner(scanIntent);
        // A true return means the scanner accepted the text as a user code.
        assertTrue(scan.onResultCallback(text));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        // The started personal centre gets the logged-in user's id, so the id written into the
        // code survives the round trip.
        assertEquals(id, next.getStringExtra("USER_ID"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void defaultScanTellsLinksDevicesAndUnknownCodesApart() throws Exception {
        server = JobSupport.startServer();
        SettingActivityTest.loginWithProfile(server, "13900000052");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeScanActivity.class)
                .putExtra(QrCodeScanActivity.SCAN_ACTION_TYPE, QrCodeScanActivity.SCAN_ACTION_DEFAULT);

        QrCodeScanActivity scan = scanner(intent);
        scan.onResultCallback("https://web.app.example/page.html");
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.app.example/page.html", web.getStringExtra("web_url"));

        scan.onResultCallback("plain words");
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        // Unrecognised text only shows the invalid-code toast; nothing is started.
        assertNull(shadowOf(scan).getNextStartedActivity());

        // A device code with the profile's height, gender and age unknown asks for them first
        scan.onResultCallback("{\"deviceCode\":\"D1\",\"manufacturer\":\"M\"}");
        // Submitting the dialog while the age is still unknown stops at the toast that asks for
        // the age.
        inDialog("提交").performClick();
        assertEquals("请填写年龄～", ShadowToast.getTextOfLatestToast());
    }
}
