package com.garbezo.xiaoba.life.attractionstickets.utils.citypicker.util;

/**
 * 城市定位状态常量类
 */
public class LocateState {
    /**
     * 定位中
     */
    public static final int LOCATING = 111;
    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
    /**
     * 定位失败
     */
    public static final int FAILED = 666;

}
