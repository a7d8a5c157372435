/*
 * Walks the splash screen through its start-up paths against the backend server. A first launch
 * shows the agreement dialog and holds the timer. Accepting the agreement saves a flag, records a
 * channel download and shows the guide banner, whose last page leads to login. With the flag
 * already set, the timer moves on to login, or to MainActivity once logged in. A newer server
 * version either stops the timer with an update dialog or, when it has no download path, lets the
 * timer continue.
 */
package com.hz.constantdelight.ui.activity;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.AppRunner;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.R;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.ui.activity.login.LoginActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;
import standin.server.Store;

/** Job "app start": agreement, guide, version check against the stand-in, and where it moves on. */
@RunWith(AppRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * The short wait lets the start-up requests begin without reaching the timer, which the null
     * checks right after launch rely on.
     */
    private SplashActivity launch() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        settle(500);
        return c.get();
    }

    /**
     * Returns null both when no dialog exists and when the latest one has been dismissed, so
     * callers can assert whether it is showing.
     */
    private static View shownDialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    @Test
    public void firstLaunchAgreementThenGuideThenLogin() throws Exception {
        server = JobSupport.startServer();
        SplashActivity splash = launch();
        View accept = shownDialogView(R.id.tv_commit);
        assertNotNull("the agreement is shown", accept);
        // Longer than the 3000 ms that moves a later launch on, so a null result here shows the
        // agreement holds the timer.
        settle(4000);
        assertNull("the timer does not pass the agreement", shadowOf(splash).getNextStartedActivity());

        accept.performClick();
        settle(1000);
        assertTrue(PreferencesUtil.getBoolean(splash, "agreement_check", false));
        // Exactly one channel record, written when the agreement is accepted.
        assertEquals("the channel is recorded", 1, server.store().count("appchanneldownloadrecord", r -> true));
        ViewPager2 pages = ((Banner<?, ?>) splash.findViewById(R.id.banner)).getViewPager2();
        // Index 2 is the guide page that shows the start button; it stays hidden on the earlier
        // pages.
        pages.setCurrentItem(2);
        settle(500);
        TextView start = pages.findViewById(R.id.tvStart);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchMovesOnAfterTheTimer() throws Exception {
        server = JobSupport.startServer();
        // Presetting the flag skips the agreement, so launch goes straight to the timer.
        PreferencesUtil.putBoolean(HzApp.getApp(), "agreement_check", true);
        SplashActivity splash = launch();
        assertNull(shadowOf(splash).getNextStartedActivity());
        settle(3000);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // After a login the same launch sequence ends in MainActivity, so the destination depends
        // on the login state at launch.
        JobSupport.login(server, "13900000001");
        SplashActivity again = launch();
        settle(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogAndBlocksTheTimer() throws Exception {
        // The scenario seeds a version record newer than the app.
        server = JobSupport.startServer("stubs/server/scenarios/newer-version.json");
        PreferencesUtil.putBoolean(HzApp.getApp(), "agreement_check", true);
        SplashActivity splash = launch();
        // Waits past the timer, so a missing started activity shows the update dialog is what
        // stopped it.
        settle(3500);
        View update = shownDialogView(R.id.tv_confirm);
        assertNotNull("the update dialog is shown", update);
        assertNull("a newer version stops the timer", shadowOf(splash).getNextStartedActivity());
        update.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VersionUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The download URL comes from the version record's path.
        assertTrue(next.getStringExtra("download_url").endsWith("/files/app-release-2.4.0.apk"));
    }

    @Test
    public void newerServerVersionWithoutADownloadPathDoesNotBlockTheTimer() throws Exception {
        server = JobSupport.startServer("stubs/server/scenarios/newer-version.json");
        // Blanking the stored record's path makes the newer version fall back to the normal timer
        // path.
        server.store().first("version", Store.where("latestVersion", "2.4.0")).addProperty("path", "");
        PreferencesUtil.putBoolean(HzApp.getApp(), "agreement_check", true);
        SplashActivity splash = launch();
        settle(3500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash moves on", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
