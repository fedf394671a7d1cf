/*
 * Integer constants for the three location states; callers compare against these values.
 */
package com.garbezo.xiaoba.life.train.utils.citypicker.util;

/**
 * 定位的状态
 */
public class LocateState {
    public static final int LOCATING = 111;//定位中
    public static final int SUCCESS = 888; //定位成功
    public static final int FAILED = 666;  //定位失败
}
