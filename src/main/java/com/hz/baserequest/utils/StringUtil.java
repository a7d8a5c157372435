/*
 * Small text helpers: a mobile-number check against a precompiled pattern, and a wrapper that
 * turns an HTML fragment into a full page.
 */
package com.hz.baserequest.utils;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNO(String mobile) {
        // Null gives false. The pattern is anchored, so a leading "+", a space or a twelfth digit
        // makes it fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** Wraps rich text from the server in a page that fits the screen width, images included. */
    public static String formatHtml(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }
}
