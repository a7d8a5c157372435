/*
 * Runs RetrofitHelper requests against a BackendServer started on a free port for each test, after
 * setting the base-URL system property and calling RetrofitHelper.reset(). Each request is built
 * with with(this), a path, params and an Outcome callback, then start(). await() idles the main
 * looper until one of the callback's methods has run, and the test then reads what it recorded.
 * The tests cover a code login and logout session, paths with and without a leading slash, where
 * the base URL comes from, and how parse, HTTP, connection and offline failures reach onFailure.
 */
package com.hz.baserequest.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.hz.baserequest.R;
import com.hz.baserequest.base.ShareContentProvider;
import com.hz.baserequest.utils.PreferencesUtil;
import com.hz.constantdelight.bean.response.UserInfoResp;
import com.hz.constantdelight.bean.response.VersionUpdataResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;

import standin.server.BackendServer;

/** Requests through RetrofitHelper to the backend stand-in, and what their callbacks are handed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetrofitHelperTest {
    /**
     * The number the code is sent to and logged in with; the login reply must carry it back as
     * user.mobile.
     */
    private static final String MOBILE = "13800138000";

    private BackendServer server;
    private Context context;

    /** Records what the layer hands the callback. */
    abstract static class Outcome<T extends BaseResult<M>, M> extends CallBack<T, M> {
        /**
         * Outcome is abstract, so every use is an anonymous subclass ending in {}. This field is
         * set by onSuccess and stays null when the request failed.
         */
        M data;
        /**
         * Set by onFailure; the tests read its status and message, and assertNull on it means no
         * failure was reported.
         */
        BaseResult<?> failure;
        /**
         * Set after data or failure in either callback, so once await sees it the recorded result
         * is there to read.
         */
        boolean done;

        @Override
        public void onSuccess(M data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(BaseResult result) {
            failure = result;
            done = true;
        }
    }

    @Before
    public void startServer() throws IOException {
        // The context comes from setting up ShareContentProvider; the tests use it later for the
        // token preference, the error strings and the connectivity shadow.
        context = Robolectric.setupContentProvider(ShareContentProvider.class).getContext();
        // Port 0 lets the server pick any free port, which getPort then reports.
        server = BackendServer.start(0, Paths.get("stubs/server/seed"));
        useServer(server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the next test, or the base-URL fallback check, does not see this test's
        // server address.
        System.clearProperty(RetrofitHelper.BASE_URL_KEY);
    }

    private static void useServer(int port) {
        System.setProperty(RetrofitHelper.BASE_URL_KEY, "http://localhost:" + port + "/");
        // reset follows every change of the property; the failure test calls useServer again
        // mid-test to point at a port with nothing listening.
        RetrofitHelper.reset();
    }

    private static <O extends Outcome<?, ?>> O await(O outcome) throws InterruptedException {
        // At most 1000 rounds of idling the main looper and sleeping 10 ms, so roughly 10 s, which
        // gives replies from other threads time to be posted and run.
        for (int i = 0; i < 1000 && !outcome.done; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with "no callback" when neither onSuccess nor onFailure ran in that time.
        assertTrue("no callback", outcome.done);
        return outcome;
    }

    @Test
    public void phoneLoginIssuesAndChecksCodeThenLogoutEndsSession() throws Exception {
        Outcome<BaseResult<String>, String> sent = new Outcome<BaseResult<String>, String>() {};
        RetrofitHelper.with(this).param("mobile", MOBILE).get("/api/open/testSendCode").callback(sent).start();
        // Strips the fixed prefix from the server's text; what remains must be exactly four
        // digits.
        String code = await(sent).data.replace("验证码为：", "");
        assertTrue(code, code.matches("\\d{4}"));

        Outcome<BaseResult<UserInfoResp>, UserInfoResp> wrong = new Outcome<BaseResult<UserInfoResp>, UserInfoResp>() {};
        // A code that surely differs from the real one: "0000", or "1111" when the real code is
        // "0000".
        String other = code.equals("0000") ? "1111" : "0000";
        RetrofitHelper.with(this).get("/api/open/codeCheck").param("mobile", MOBILE).param("msgCode", other)
                .callback(wrong).start();
        assertEquals(BackendServer.FAILED, await(wrong).failure.getStatus());
        assertEquals("验证码错误", wrong.failure.getMessage());

        Outcome<BaseResult<UserInfoResp>, UserInfoResp> login = new Outcome<BaseResult<UserInfoResp>, UserInfoResp>() {};
        // The same request as the wrong-code one, now with the real code and the extra
        // registerEquipment param.
        RetrofitHelper.with(this).get("/api/open/codeCheck").param("mobile", MOBILE).param("msgCode", code)
                .param("registerEquipment", "1").callback(login).start();
        UserInfoResp user = await(login).data;
        assertEquals(MOBILE, user.mobile);
        assertEquals(0, user.isGuidePage);

        // The token is stored under user_token before the /api/user call. After logout the same
        // stored token is answered with SESSION_EXPIRED.
        PreferencesUtil.putString(context, "user_token", user.token);
        Outcome<BaseResult<JsonObject>, JsonObject> info = new Outcome<BaseResult<JsonObject>, JsonObject>() {};
        RetrofitHelper.with(this).get("/api/user/appUserInfo").param("userId", user.id).callback(info).start();
        assertEquals(MOBILE, await(info).data.get("mobile").getAsString());

        Outcome<BaseResult<String>, String> logout = new Outcome<BaseResult<String>, String>() {};
        RetrofitHelper.with(this).post("/api/open/logout").callback(logout).start();
        // Logout's data is not checked; success means that no failure was reported.
        assertNull(await(logout).failure);

        Outcome<BaseResult<JsonObject>, JsonObject> expired = new Outcome<BaseResult<JsonObject>, JsonObject>() {};
        // This call carries no userId; the session has ended, so the expected status is
        // SESSION_EXPIRED.
        RetrofitHelper.with(this).get("/api/user/appUserInfo").callback(expired).start();
        assertEquals(BackendServer.SESSION_EXPIRED, await(expired).failure.getStatus());
    }

    @Test
    public void pathsWithAndWithoutLeadingSlashReachTheSameEndpoint() throws Exception {
        // Both spellings must reach the endpoint; the path is the assertion message, so a failure
        // names the form that broke.
        for (String path : new String[]{"/api/version/latestVersion", "api/version/latestVersion"}) {
            Outcome<BaseResult<VersionUpdataResp>, VersionUpdataResp> version =
                    new Outcome<BaseResult<VersionUpdataResp>, VersionUpdataResp>() {};
            RetrofitHelper.with(this).post(path).param("packageName", "com.hz.constantdelight").callback(version).start();
            // "2.3.2" is the latest version BackendServer reports for this package name.
            assertEquals(path, "2.3.2", await(version).data.latestVersion);
        }
    }

    @Test
    public void baseUrlIsTheSystemPropertyElseTheManifestSetting() {
        assertEquals("http://localhost:" + server.getPort() + "/", RetrofitHelper.getBaseUrl());
        System.clearProperty(RetrofitHelper.BASE_URL_KEY);
        assertEquals("http://localhost:8090/", RetrofitHelper.getBaseUrl());
    }

    @Test
    public void failuresReachOnFailureWithTheirStatusAndText() throws Exception {
        // a reply whose data does not fit the callback's type
        Outcome<BaseResult<UserInfoResp>, UserInfoResp> mismatch = new Outcome<BaseResult<UserInfoResp>, UserInfoResp>() {};
        RetrofitHelper.with(this).get("/api/open/testSendCode").param("mobile", MOBILE).callback(mismatch).start();
        // A failure to parse the reply is mapped to NetErrorCode.PARSE_ERROR, not to the HTTP
        // status, and its text comes from network_data_parse_error.
        assertEquals(NetErrorCode.PARSE_ERROR, await(mismatch).failure.getStatus());
        assertEquals(context.getString(R.string.network_data_parse_error), mismatch.failure.getMessage());

        // an HTTP error keeps its code
        Outcome<BaseResult<String>, String> missing = new Outcome<BaseResult<String>, String>() {};
        RetrofitHelper.with(this).post("/api/no/such").callback(missing).start();
        // Here the HTTP status itself, 404, is passed through as the failure status.
        assertEquals(404, await(missing).failure.getStatus());

        // nothing listening
        int freePort;
        // Binding port 0 and closing the socket right away yields a port that very likely has no
        // listener for the next call.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        useServer(freePort);
        Outcome<BaseResult<String>, String> refused = new Outcome<BaseResult<String>, String>() {};
        RetrofitHelper.with(this).post("/api/open/logout").callback(refused).start();
        // A refused connection is mapped to NETWORD_ERROR with the network_connection_error text.
        assertEquals(NetErrorCode.NETWORD_ERROR, await(refused).failure.getStatus());
        assertEquals(context.getString(R.string.network_connection_error), refused.failure.getMessage());

        // no network at all: answered at once, without a call
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Outcome<BaseResult<String>, String> offline = new Outcome<BaseResult<String>, String>() {};
        RetrofitHelper.with(this).post("/api/open/logout").callback(offline).start();
        // No await and no looper idling: with no active network, start() must already have called
        // onFailure before it returned.
        assertTrue(offline.done);
        assertEquals(NetErrorCode.NETWORD_ERROR, offline.failure.getStatus());
    }
}
