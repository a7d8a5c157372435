package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's pre-login callback (one-key login vendor SDK; see JVerificationInterface).
 */
public interface PreLoginListener {
    void onResult(int code, String content, String operator, String securityNum);
}
