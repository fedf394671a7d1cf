/*
 * Receives an alpha value together with a new left, top and height.
 */
package com.garbezo.xiaoba.life.imagepicker.gallyview.listener;

public interface OnCalDataChanged {
    public void onCalChange(float alpha, float newLeft, float newTop, float height);
}
