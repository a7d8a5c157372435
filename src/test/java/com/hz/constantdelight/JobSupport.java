/*
 * Static helpers that job tests call in order: startServer brings up a BackendServer on a free
 * port and points the app's base URL and storage endpoint at it; login then fetches a verification
 * code and a user from that server over plain HTTP and stores the session in HzApp; settle lets
 * main-looper time and real time pass so network replies can arrive. All shared state lives in JVM
 * system properties and static fields, so each startServer call replaces the previous server's
 * settings for every later test in the same JVM.
 */
package com.hz.constantdelight;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.baserequest.api.RetrofitHelper;
import com.hz.constantdelight.base.HzApp;
import com.hz.constantdelight.utils.AliOssManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.BackendServer;

/**
 * What the job tests share: the stand-in backend started in this JVM with the seed (and any
 * scenario files), the app pointed at it, a user logged in through the server, and time passing.
 */
public final class JobSupport {
    private JobSupport() {
    }

    /** A fresh stand-in server on a free port, with stubs/server/seed and the given files. */
    public static BackendServer startServer(String... scenarios) throws IOException {
        // The base seed always comes first, followed by the scenario files in the order given.
        List<Path> seeds = new ArrayList<>();
        seeds.add(Paths.get("stubs/server/seed"));
        Arrays.stream(scenarios).map(Paths::get).forEach(seeds::add);
        BackendServer server = BackendServer.start(0, seeds.toArray(new Path[0]));
        // Both properties carry the port picked at start; they are set before
        // RetrofitHelper.reset() so that whatever the reset rebuilds sees this server.
        System.setProperty(RetrofitHelper.BASE_URL_KEY, "http://localhost:" + server.getPort() + "/");
        System.setProperty("oss.endpoint", "http://localhost:" + server.getPort());
        RetrofitHelper.reset();
        try {
            // A new app process would fetch storage credentials for this server; the test JVM keeps
            // AliOssManager's client for an hour otherwise.
            Field config = AliOssManager.class.getDeclaredField("ossConfig");
            config.setAccessible(true);
            config.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Logs the phone number in through the server and keeps the session as the app does. */
    public static JsonObject login(BackendServer server, String mobile) throws IOException {
        // Every non-digit is stripped from the response's data text, so a reply such as "code:
        // 1234" yields "1234".
        String code = call(server, "api/open/testSendCode", "mobile=" + mobile).get("data").getAsString()
                .replaceAll("\\D", "");
        JsonObject user = call(server, "api/open/codeCheck", "mobile=" + mobile + "&msgCode=" + code)
                .getAsJsonObject("data");
        // Token and user id go into HzApp, so later requests the app makes run as this user.
        HzApp.getApp().setUserToken(user.get("token").getAsString());
        HzApp.getApp().setUserid(user.get("id").getAsString());
        return user;
    }

    /** Lets the given time pass on the main looper, and in real time for the network threads. */
    public static void settle(long millis) {
        // Time passes in 100 ms steps and rounds up: 250 ms runs steps at 0, 100 and 200, which is
        // 300 ms of looper time. Each step also sleeps 20 ms of real time so network threads can
        // answer.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs anything the last step's tasks posted for the current moment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the form as a url-encoded POST and parses the body as one JSON object; an HTTP error
     * status makes getInputStream throw IOException, which the caller receives.
     */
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
