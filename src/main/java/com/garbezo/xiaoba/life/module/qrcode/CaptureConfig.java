/*
 * Holds static flags for barcode capture: which formats to decode, beep, vibrate, continuous
 * focus, front light and auto focus. KEY_FRONT_LIGHT is the only non-final flag, so it is the only
 * one that can change at runtime.
 */
package com.garbezo.xiaoba.life.module.qrcode;

/**
 *  管理二维码识别的配置常量
 *
 */
public class CaptureConfig {

    public static final boolean KEY_DECODE_QR = false;
    public static final boolean KEY_DECODE_1D = false;
    public static final boolean KEY_DECODE_DATA_MATRIX = false;

    public static final boolean KEY_PLAY_BEEP = false;
    public static final boolean KEY_VIBRATE = true;
    public static final boolean KEY_DISABLE_CONTINUOUS_FOCUS = true;

    //camera
    public static boolean KEY_FRONT_LIGHT = false; //light on/off
    public static final boolean AOTO_FOCUS = true;    //aoto_focus

}
