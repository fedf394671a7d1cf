/*
 * Reports the soft keyboard being shown or hidden, each with an int argument.
 */
package com.garbezo.xiaoba.life.livestream.mvp.impl;

public interface KeyboardHeightListener {
    void onKeyboardHeightShow(int i);
    void onKeyboardHeightHide(int i);
}
