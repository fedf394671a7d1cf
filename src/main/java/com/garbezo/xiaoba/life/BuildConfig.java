package com.garbezo.xiaoba.life;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garbezo.xiaoba.life";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20000879;
  public static final String VERSION_NAME = "2.8.7.9";

  public static final boolean PUBLISH = Boolean.parseBoolean("true");
}
