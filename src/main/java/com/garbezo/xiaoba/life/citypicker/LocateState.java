/*
 * Holds three distinct int codes for the phase of a location lookup, compared by value.
 */
package com.garbezo.xiaoba.life.citypicker;

/**
 * 定位状态
 * Locating：定位中
 * Success：定位成功
 * Failed：定位失败
 */
public class LocateState {

    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
