/*
 * Receives the outcome of WindAds.init: success, or failure with a reason text.
 */
package com.quatatix.vivasg;

/**
 * Result of WindAds.init.
 */
public interface OnInitializationListener {
    void onInitializationSuccess();

    void onInitializationFail(String error);
}
