package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Called when a picker is closed with its cancel button.
 */
public interface OnCancelListener {
    void onCancelClick();
}
