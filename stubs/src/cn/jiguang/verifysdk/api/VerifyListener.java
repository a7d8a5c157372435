package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's login callback (one-key login vendor SDK; see JVerificationInterface).
 * code 6000 means success, with the login token as content.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
