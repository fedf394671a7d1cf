package com.baidu.sdk.map;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.baidu.sdk.map";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1701080;
  public static final String VERSION_NAME = "1.4.10";
}
