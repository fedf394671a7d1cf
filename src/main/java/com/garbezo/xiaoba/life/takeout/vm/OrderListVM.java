/*
 * Declares an empty interface that OrderListViewModelImpl implements.
 */
package com.garbezo.xiaoba.life.takeout.vm;

public   interface OrderListVM {
}
