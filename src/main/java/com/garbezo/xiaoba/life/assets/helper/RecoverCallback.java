/*
 * Declares a single no-argument callback, recoverEnd, for implementers to receive.
 */
package com.garbezo.xiaoba.life.assets.helper;

public interface RecoverCallback {
    void recoverEnd();
}
