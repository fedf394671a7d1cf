/*
 * Single-method callback for returning to the first floor.
 */
package com.garbezo.xiaoba.life.earning.view;

public interface Listener {
    /**
     * 回到第一层
     */
    void onBackFirstFloor();
}
