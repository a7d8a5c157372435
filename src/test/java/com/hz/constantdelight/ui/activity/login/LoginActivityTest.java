/*
 * Covers sign-in and sign-out against a BackendServer. It runs a phone-code login through
 * LoginActivity and VerifyActivity, a guest entering MainActivity without login, and logout from
 * SettingActivity. It also runs account cancellation from AccountSettingActivity, followed by the
 * session gate on the next screen. Each test starts its own server. Outcomes are read from the
 * store's user, session and smscode tables, from HzApp's user id, and from the intent each screen
 * starts next.
 */
package com.hz.constantdelight.ui.activity.login;

import static com.hz.constantdelight.JobSupport.settle;
import static com.hz.constantdelight.ui.activity.SettingActivityTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.ui.activity.AccountSettingActivity;
import com.hz.constantdelight.ui.activity.MainActivity;
import com.hz.constantdelight.ui.activity.PrivacySettingActivity;
import com.hz.constantdelight.ui.activity.SettingActivity;
import com.hz.constantdelight.ui.activity.SettingActivityTest;
import com.hz.constantdelight.ui.activity.VerifyActivity;
import com.hz.constantdelight.ui.fragment.Goods1FragmentTest;
import com.hz.constantdelight.widget.veriftycodeview.VerificationCodeInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "login/logout": phone code login, a guest's stroll, logout from the settings, account cancellation and the session gate. */
@RunWith(AppRunner.class)
public class LoginActivityTest {
    private BackendServer server;

    /**
     * The null check is needed because the server is assigned inside each test body, so a test
     * that fails before startServer leaves it unset.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Removes the next started intent and returns its target class name, or null when nothing was
     * started; because the intent is removed, a second call looks at the start after it.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void phoneCodeLoginOpensMainAndLogoutEndsTheSession() throws Exception {
        server = JobSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_input)).setText("13900000031");
        login.findViewById(R.id.btn_verifycode).performClick();
        // Without the agreement ticked, the first tap shows the tips and starts no screen.
        assertEquals("the agreement must be accepted first", View.VISIBLE, login.findViewById(R.id.tv_tips).getVisibility());
        assertNull(next(login));

        Thread.sleep(500); // past the app's double-tap guard
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        login.findViewById(R.id.btn_verifycode).performClick();
        Intent verifyIntent = shadowOf(login).getNextStartedActivity();
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        settle(1000);
        // The real code is taken from the smscode row the server stored for this number.
        String code = server.store().first("smscode", Store.where("mobile", "13900000031")).get("code").getAsString();
        EditText input = ((VerificationCodeInputView) verify.findViewById(R.id.et_verifycode)).getEditView();
        // A wrong code that is still four digits: the real code plus one, wrapped by % 10000 and
        // zero-padded, so "0123" becomes "0124" and "9999" becomes "0000"; for a four-digit code
        // it never matches.
        input.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(verify));

        input.setText(code);
        settle(1000);
        assertEquals(MainActivity.class.getName(), next(verify));
        JsonObject user = server.store().first("user", Store.where("mobile", "13900000031"));
        assertEquals(user.get("id").getAsString(), HzApp.getApp().getUserid());
        // A successful login leaves exactly one session row for the new user.
        assertEquals(1, server.store().count("session", Store.where("userId", user.get("id").getAsString())));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        inDialog("确定").performClick();
        settle(1000);
        // Logout must remove every session row, not just hide the user locally.
        assertEquals(0, server.store().count("session", r -> true));
        assertEquals(LoginActivity.class.getName(), next(setting));
        assertEquals("", HzApp.getApp().getUserid());
    }

    @Test
    public void aGuestStrollsTheHomeFeedAndIsAskedToLogInOnTheMineTab() throws Exception {
        server = JobSupport.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_stroll).performClick();
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        settle(1500);
        assertEquals("the header and the three published posts", 4,
                ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // The feed opens for a guest without the "user does not exist" gate dialog.
        assertNull("no session gate on the feed", Goods1FragmentTest.dialog("当前用户不存在"));

        main.findViewById(R.id.tvTabMine).performClick();
        settle(500);
        // Called only for its lookup: the showing dialog must carry this login prompt.
        inDialog("您还未登陆，请先去登陆！");
        inDialog("我知道了").performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void cancelledAccountIsGoneAndItsNextCallSendsTheUserToLogin() throws Exception {
        server = JobSupport.startServer();
        // Signs in a user that already has a profile, so the account screen has someone to cancel.
        SettingActivityTest.loginWithProfile(server, "13900000032");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        account.findViewById(R.id.tv_cancellation).performClick();
        inDialog("确定").performClick();
        settle(1000);
        // Cancellation deletes both the user row and all of its sessions.
        assertEquals(0, server.store().count("user", Store.where("mobile", "13900000032")));
        assertEquals(0, server.store().count("session", r -> true));

        // Opening a screen that calls the server now meets a missing user, and the gate dialog
        // appears.
        PrivacySettingActivity next = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        settle(1000);
        inDialog("当前用户不存在");
        inDialog("我知道了").performClick();
        // The local variable next and the helper next() do not clash, since Java keeps method and
        // variable names apart.
        assertEquals(LoginActivity.class.getName(), next(next));
        assertTrue(next.isFinishing());
        assertEquals("", HzApp.getApp().getUserid());
    }
}
