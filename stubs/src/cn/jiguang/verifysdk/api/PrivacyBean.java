package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's PrivacyBean: a privacy document link for the login page.
 */
public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
