/*
 * Debounces actions with one timestamp shared by all callers: a call is a repeat when it falls
 * within the interval of the last accepted call.
 */
package com.garbezo.xiaoba.life.utils;

/**
 * 重复工具类
 *
 */
public class RepeatUtils {

  /** 默认间隔时间 */
  private static final long DEFAULT_TIME_MILLIS = 800;

  private static long lastTimeMillis = 0; //上次有效点击的时间

  protected RepeatUtils() {
    throw new UnsupportedOperationException("You can't instantiate me");
  }

  /** 判断是否是重复点击, 使用默认间隔时间 */
  public static boolean isFastDoubleAction() {
    return isFastDoubleAction(DEFAULT_TIME_MILLIS);
  }

  /**
   * 判断是否是重复点击
   *
   * @param milliseconds 毫秒时间值
   * @return true: 是重复点击的; false: 不是重复点击的
   */
  public static boolean isFastDoubleAction(long milliseconds) {
    long currentMillis = System.currentTimeMillis();
    long timeD = currentMillis - lastTimeMillis;
    if (timeD < milliseconds) {
      return true;
    } else {
      // Only accepted calls move the timestamp, so repeated taps don't extend the block. With 800
      // ms, taps at 0, 500 and 900 ms give false, true, false.
      lastTimeMillis = currentMillis;
      return false;
    }
  }

}
