/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.garbezo.xiaoba.life.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garbezo.xiaoba.life.common";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.8.7.9";
  // Field from build type: release
  public static final boolean PUBLISH = Boolean.parseBoolean("true");
}
