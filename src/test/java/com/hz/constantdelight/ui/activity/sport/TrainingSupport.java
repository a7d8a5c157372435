/*
 * Adds to JobSupport the steps the training tests need. login also stores the nickname and the
 * user JSON under user_info, tap waits before clicking, and settleUntil lets the app run until a
 * condition holds.
 */
package com.hz.constantdelight.ui.activity.sport;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.JobSupport;
import com.hz.constantdelight.base.HzApp;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.server.BackendServer;

/** What the training job tests share besides JobSupport. */
public final class TrainingSupport {
    private TrainingSupport() {
    }

    /** Logs the phone number in as the login screen does: the session and the stored user_info. */
    public static JsonObject login(BackendServer server, String mobile) throws IOException {
        JsonObject user = JobSupport.login(server, mobile);
        // The user JSON must carry a nickname: JsonObject.get returns null for a missing key, so
        // getAsString would throw here.
        HzApp.getApp().setUserName(user.get("nickname").getAsString());
        PreferencesUtil.putString(HzApp.getApp(), "user_info", user.toString());
        return user;
    }

    /** A tap a moment after the previous one, as the app ignores taps closer than half a second. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
    }

    /** Lets time pass until the condition holds, failing after maxMillis. */
    public static void settleUntil(BooleanSupplier done, long maxMillis) {
        // Polls in 200 ms steps, so maxMillis 1000 allows at most five settles. The assert after
        // the loop checks the condition once more, so a condition that turns true on the last step
        // still passes.
        for (long t = 0; t < maxMillis && !done.getAsBoolean(); t += 200) {
            settle(200);
        }
        assertTrue("in time", done.getAsBoolean());
    }
}
