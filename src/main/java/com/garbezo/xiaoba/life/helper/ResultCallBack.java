/*
 * Callback with no arguments that reports whether an operation succeeded or failed.
 */
package com.garbezo.xiaoba.life.helper;

public interface ResultCallBack {
    void onSuccess();
    void onError();
}
