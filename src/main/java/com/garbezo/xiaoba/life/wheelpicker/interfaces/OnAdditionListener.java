package com.garbezo.xiaoba.life.wheelpicker.interfaces;

/**
 * Called when the extra action of a picker's header is tapped.
 */
public interface OnAdditionListener {
    void onAddition();
}
