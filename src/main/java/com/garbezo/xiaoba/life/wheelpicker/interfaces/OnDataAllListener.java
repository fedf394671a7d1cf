package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Reports the chosen date and time; an hour of -1 means no time could be chosen.
 */
public interface OnDataAllListener {
    void onItemSelected(int year, int month, int day, int hour, int minute, int second);
}
