/*
 * Declares one no-argument callback, onCallSuccess, for listeners to implement.
 */
package com.garbezo.xiaoba.life.call.callback;

public interface CallNumberListener {
    void onCallSuccess();
}
