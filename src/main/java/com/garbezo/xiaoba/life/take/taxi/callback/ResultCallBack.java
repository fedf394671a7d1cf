/*
 * Callback with no arguments that signals success; it declares no failure method.
 */
package com.garbezo.xiaoba.life.take.taxi.callback;

public interface ResultCallBack {
    public void onSuccess();
}
