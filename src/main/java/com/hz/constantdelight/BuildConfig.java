package com.hz.constantdelight;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.hz.constantdelight";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_default";
  public static final int VERSION_CODE = 20302;
  public static final String VERSION_NAME = "2.3.2";
}
