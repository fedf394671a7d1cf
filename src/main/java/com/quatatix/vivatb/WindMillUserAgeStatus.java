/*
 * Age-restriction state with a fixed integer code from getValue: 0 unknown, 1 restricted, 2 not
 * restricted. SdkConfigAdapter always reports the unknown value.
 */
package com.quatatix.vivatb;

public enum WindMillUserAgeStatus {
    WindAgeRestrictedStatusUnknown(0),
    WindAgeRestrictedStatusYES(1),
    WindAgeRestrictedStatusNO(2);

    private int mValue;

    private WindMillUserAgeStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }
}
