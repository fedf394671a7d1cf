/*
 * Holds a stop-web string key and a mutable static home flag.
 */
package com.garbezo.xiaoba.life.constant;

public class Constants {

    public static final String STOP_WEB = "stop_web";
    public static boolean ISHOME = false;
}
