package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's login page event callback (one-key login vendor SDK; see
 * JVerificationInterface). No login page is shown here, so no event is sent.
 */
public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
