package com.hz.constantdelight.ui.activity.sport;

import static com.hz.constantdelight.JobSupport.settle;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.base.HzApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.server.BackendServer;

/** What the training job tests share besides JobSupport. */
public final class TrainingSupport {
    private TrainingSupport() {
    }

    /**
     * Logs the phone number in as the login screen does: the session and the stored user_info.
     * (JobSupport.login reads the code as a number and so loses a leading zero.)
     */
    public static JsonObject login(BackendServer server, String mobile) throws IOException {
        String code = call(server, "api/open/testSendCode", "mobile=" + mobile).get("data").getAsString().replaceAll("\\D", "");
        JsonObject user = call(server, "api/open/codeCheck", "mobile=" + mobile + "&msgCode=" + code).getAsJsonObject("data");
        HzApp.getApp().setUserToken(user.get("token").getAsString());
        HzApp.getApp().setUserid(user.get("id").getAsString());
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
        for (long t = 0; t < maxMillis && !done.getAsBoolean(); t += 200) {
            settle(200);
        }
        assertTrue("in time", done.getAsBoolean());
    }

    private static JsonObject call(BackendServer server, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
