/*
 * Declares the back-click action a goods detail view model must handle.
 */
package com.garbezo.xiaoba.life.threemall.vm;

public interface GoodsDetailVM {
    void onBackClick();
}
