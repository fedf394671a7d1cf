package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Reports the chosen date (month 1-12).
 */
public interface OnDateSelectedListener {
    void onItemSelected(int year, int month, int day);
}
