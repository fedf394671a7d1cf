package com.garbezo.xiaoba.life.config;

/**
 * Keys of third-party services.
 */
public class ThreeConstants {

    /** App key of the Aliyun risk-control (TigerTally) SDK. */
    public static final String APP_ALI_KEY = "YOUR_ALI_APP_KEY";
}
