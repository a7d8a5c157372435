package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for JVerificationInterface, the one-key login vendor SDK (carrier number
 * verification). There is no such service here: init and pre-login report failure, the SDK never
 * counts as initialised nor usable, and login answers with a failure code, so callers take their
 * ordinary login path. Results come on the main thread, as from the real service.
 */
public final class JVerificationInterface {
    /** Failure code given to every callback: the verification service is not available. */
    private static final int CODE_UNAVAILABLE = -1;
    private static final String UNAVAILABLE = "verification service not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JVerificationInterface() {
    }

    /**
     * Ignored here, unlike the SDK, which turns on its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public static boolean isInitSuccess() {
        return false;
    }

    /** Whether the current network allows one-key login: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(CODE_UNAVAILABLE, UNAVAILABLE, null, null));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        MAIN.post(() -> listener.onResult(CODE_UNAVAILABLE, UNAVAILABLE, null));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /**
     * Does nothing here, unlike the SDK, which closes its login page.
     */
    public static void dismissLoginAuthActivity() {
    }
}
