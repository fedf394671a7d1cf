/*
 * Receives the outcome of WindAds.start, which fails until init has completed.
 */
package com.quatatix.vivasg;

/**
 * Result of WindAds.start.
 */
public interface OnStartListener {
    void onStartSuccess();

    void onStartFail(String error);
}
