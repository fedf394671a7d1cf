/*
 * Integer ids for nineteen names, numbered from 0 upward in alphabetical order with _all first, as
 * public constants other code can refer to.
 */
package com.garbezo.xiaoba.life.imagepicker;

public class BR {
  /**
   * 0 is taken by _all, so the named entries start at 1 and end at viewModel with 18.
   */
  public static final int _all = 0;

  public static final int goodsBean = 1;

  public static final int goodsListAdapter = 2;

  public static final int intro = 3;

  public static final int listBean = 4;

  public static final int mineEconomyBean = 5;

  public static final int name = 6;

  public static final int nowCredits = 7;

  public static final int orderInfo = 8;

  public static final int playCreditsInfoBean = 9;

  public static final int recommendGoodsListAdapter = 10;

  public static final int reward_credits = 11;

  public static final int sign = 12;

  public static final int stringUtils = 13;

  public static final int taskInfo = 14;

  public static final int taskListAdapter = 15;

  public static final int todayPlayIncrease = 16;

  public static final int userInfo = 17;

  public static final int viewModel = 18;
}
