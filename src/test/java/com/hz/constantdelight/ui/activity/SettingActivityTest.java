/*
 * Exercises the Mine tab, profile editing and the settings screens against the backend server. The
 * helpers inDialog and loginWithProfile are shared with other tests. loginWithProfile logs in,
 * stores the login JSON in preferences and caches the server's user record as the app's profile,
 * so screens that read either one work without going through the real login flow. The tests seed
 * server records, tap through the screens, wait with settle, and then read the server's store to
 * confirm what was saved. The avatar test points the upload endpoint at the test server through a
 * system property, and the @After hook clears that property.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.bean.response.AppUserInfoResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "profile/settings": the Mine tab, the profile edit with its avatar upload, the settings that reach the server. */
@RunWith(AppRunner.class)
public class SettingActivityTest {
    private BackendServer server;

    @After
    public void stopServer() {
        // System properties live for the whole JVM, so the endpoint is cleared to keep later tests
        // from uploading to this test's stopped port.
        System.clearProperty("oss.endpoint");
        if (server != null) server.stop();
    }

    /** The view showing exactly this text in the dialog or popup shown last. */
    public static View inDialog(String text) {
        // Only the latest dialog is searched. A match inside an older dialog that is still showing
        // is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        // Searching from the decor view covers every view in the dialog's window, including the
        // title and the buttons.
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows " + text, view);
        return view;
    }

    /**
     * Depth-first, parent before children and children in index order, so the first match in
     * layout order wins. The text must be equal after toString. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** A login as VerifyActivity keeps it, and the profile as Mine1Fragment caches it. */
    public static JsonObject loginWithProfile(BackendServer server, String mobile) throws Exception {
        JsonObject user = JobSupport.login(server, mobile);
        // Stored under the same preference key that the app reads for the logged-in user.
        PreferencesUtil.putString(HzApp.getApp(), "user_info", user.toString());
        // deepCopy keeps the userId added next out of the server's own user record.
        JsonObject profile = server.store().first("user", Store.where("mobile", mobile)).deepCopy();
        // The profile bean is filled from userId, so the server's id is copied under that name
        // too.
        profile.add("userId", profile.get("id"));
        HzApp.getApp().setUserInfo(new Gson().fromJson(profile, AppUserInfoResp.class));
        // Returns the login response, not the profile, which callers use for the id.
        return user;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheProfileWithItsCouponAndMessageCounts() throws Exception {
        server = JobSupport.startServer();
        String id = loginWithProfile(server, "13900000021").get("id").getAsString();
        // Each pair is a status and an end time. Two are status 1 and still valid, one is status
        // 2, and one is status 1 but already expired.
        String[][] coupons = {{"1", "2099-01-01 00:00:00"}, {"1", "2099-01-01 00:00:00"}, {"2", "2099-01-01 00:00:00"},
                {"1", "2020-01-01 00:00:00"}};
        for (String[] c : coupons) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("userId", id);
            coupon.addProperty("status", Integer.parseInt(c[0]));
            coupon.addProperty("endTime", c[1]);
            server.store().insert("couponuser", coupon);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One wait after the main screen opens and a longer one after the tab tap, to cover the
        // profile, coupon and message requests that the Mine tab makes.
        settle(1000);
        main.findViewById(R.id.tvTabMine).performClick();
        settle(1500);

        assertEquals("用户0021", text(main, R.id.tvName));
        // the two usable ones and the opening gift's coupon; used and expired ones do not count
        assertEquals("3", text(main, R.id.tvCouponNum));
        // Visible only when unread system messages exist in the seeded data.
        assertEquals("unread system messages", View.VISIBLE, main.findViewById(R.id.tvRedDot).getVisibility());
        main.findViewById(R.id.ivSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        server = JobSupport.startServer();
        // Sends the avatar upload to the test server's port, which stores it in the ossobject
        // table checked below.
        System.setProperty("oss.endpoint", "http://localhost:" + server.getPort());
        String id = loginWithProfile(server, "13900000022").get("id").getAsString();
        // Both permissions are granted up front, so tapping the head opens the source dialog
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        settle(1000);

        edit.findViewById(R.id.ll_head).performClick();
        inDialog("相册").performClick();
        // The pending request is captured so receiveResult can route the picked image back to the
        // same request code.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8×8 PNG is written so the upload has a readable image file behind the
            // returned Uri.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Long enough for the upload and the profile save that follows it.
        settle(3000);

        JsonObject stored = server.store().first("ossobject", r -> true);
        assertNotNull("the avatar reached the storage", stored);
        // The stored key is the image/ prefix followed by the file name. The file name must end
        // with _avatar.png, and the profile's photo URL must end with that same path, which ties
        // the saved profile to this upload.
        String name = stored.get("key").getAsString().substring("image/".length());
        assertTrue(name.endsWith("_avatar.png"));
        String photoUrl = server.store().first("user", Store.where("id", id)).get("photo").getAsString();
        assertTrue("the profile names the uploaded avatar", photoUrl.endsWith("/image/" + name));
    }

    @Test
    public void aBirthdayPickerClosedWithoutConfirmingSavesNoBirthday() throws Exception {
        server = JobSupport.startServer();
        loginWithProfile(server, "13800005401");
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        settle(1000);
        edit.findViewById(R.id.ll_birthday).performClick();
        // The birthday picker is closed with its close icon, not confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        edit.findViewById(R.id.ll_heigh).performClick();
        // Committing the height dialog without choosing anything saves whatever the dialog has
        // preselected, which is expected to be 170.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCommit).performClick();
        settle(1000);

        JsonObject user = server.store().first("user", Store.where("mobile", "13800005401"));
        assertEquals("170", user.get("stature").getAsString());
        // The birthday stays blank, so closing the picker sends no birthday with the height save.
        assertEquals("", user.get("birthday").getAsString());
    }

    @Test
    public void messageSettingAndFeedbackAreKeptByTheServer() throws Exception {
        server = JobSupport.startServer();
        String id = loginWithProfile(server, "13900000023").get("id").getAsString();
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        settle(1000);
        CheckBox accept = privacy.findViewById(R.id.checkBox);
        // Checked by default for a fresh user.
        assertTrue("accepted unless turned off", accept.isChecked());
        accept.performClick();
        settle(1000);
        // Turning the box off stores 0 on the server immediately.
        assertEquals(0, server.store().first("user", Store.where("id", id)).get("ifAcceptMsgUnfollowUser").getAsInt());
        PrivacySettingActivity again = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        settle(1000);
        // A new instance reads the setting back unchecked, which shows the state comes from the
        // server, not from a view left over from the first instance.
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.ed_content)).setText("希望增加跳绳课程");
        feedback.findViewById(R.id.tv_commit).performClick();
        // Covers the submit request and the activity closing after its notice.
        settle(2000);
        JsonObject kept = server.store().first("feedback", Store.where("userId", id));
        assertEquals("希望增加跳绳课程", kept.get("content").getAsString());
        assertTrue("the screen closes after the notice", feedback.isFinishing());
    }
}
