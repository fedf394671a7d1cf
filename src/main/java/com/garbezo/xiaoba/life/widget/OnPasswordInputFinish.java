/*
 * Callback that receives the finished password as a string.
 */
package com.garbezo.xiaoba.life.widget;

public interface OnPasswordInputFinish {
    void inputFinish(String passwordString);
}
