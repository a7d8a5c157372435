/*
 * Holds one compile-time constant. As a static final String it is inlined into the classes that
 * use it, so changing it means recompiling them.
 */
package com.hz.baserequest.base;

public class HZConstant {
    /** Root of the shared web pages (dynamics, activity pages) that share links point to. */
    public static final String STATIC_H5_URL = "http://web.app.example";
}
