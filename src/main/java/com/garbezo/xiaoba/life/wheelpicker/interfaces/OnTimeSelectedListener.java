package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Reports the chosen time.
 */
public interface OnTimeSelectedListener {
    void onItemSelected(int hour, int minute, int second);
}
