/*
 * Consent state with a fixed integer code read through getValue: 0 unknown, 1 accepted, 2 denied.
 */
package com.quatatix.vivatb;

public enum WindMillConsentStatus {
    UNKNOWN(0),
    ACCEPT(1),
    DENIED(2);

    private int mValue;

    private WindMillConsentStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }
}
