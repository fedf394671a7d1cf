/*
 * Callback with a single no-argument success notification that carries no result.
 */
package com.garbezo.xiaoba.life.component.service;

public interface CallBackHelper {
    void success();
}
