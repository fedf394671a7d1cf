package com.garbezo.xiaoba.life.takeout;

/**
 * Data binding variable ids of this module and the libraries it binds with. _all (0) refreshes
 * every bound variable at once; the others follow alphabetically, as the mapper's lookup lists
 * them.
 */
public class BR {
  public static final int _all = 0;

  public static final int goodsBean = 1;

  public static final int goodsListAdapter = 2;

  public static final int listBean = 3;

  public static final int recommendGoodsListAdapter = 4;

  public static final int stringUtils = 5;
}
