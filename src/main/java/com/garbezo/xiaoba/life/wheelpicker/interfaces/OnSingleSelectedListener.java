package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Reports the chosen item of a single-column picker and its position.
 */
public interface OnSingleSelectedListener<T> {
    void onItemSelected(int position, T item);
}
