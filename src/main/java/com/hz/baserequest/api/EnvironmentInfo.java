/*
 * Integer codes for four build environments, from debug through online to stress test. Alongside
 * them are one URL directory string per environment plus one more for release builds.
 */
package com.hz.baserequest.api;

/**
 * 构建环境信息
 */

public class EnvironmentInfo {
    /**
     * 打包开发环境 对应 build env
     */
    public static final int ENVIRONMENT_DEBUG = 0;
    /**
     * 开发环境
     */
    public static final int ENVIRONMENT_DEVELOP = 1;
    /**
     * 线上环境
     */
    public static final int ENVIRONMENT_ONLINE = 2;

    /**
     * 压测环境
     */
    public static final int ENVIRONMENT_STRESSTEST = 3;

    public static final String DEBUG_URL_DIRECTORY = "";

    public static final String DEVELOP_URL_DIRECTORY = "";

    public static final String ONLINE_URL_DIRECTORY = "";

    public static final String STRESSTEST_URL_DIRECTORY = "";

    public static final String RELEASE_URL_DIRECTORY = "";
}
