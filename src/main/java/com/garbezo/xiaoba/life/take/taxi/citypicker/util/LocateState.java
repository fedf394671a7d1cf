/*
 * Integer codes for the three location states: locating, succeeded and failed.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.util;

public class LocateState {
    public static final int LOCATING  =111;//定位中
    public static final int SUCCESS  =888;//定位成功
    public static final int FAILED  =666;//定位失败
}
