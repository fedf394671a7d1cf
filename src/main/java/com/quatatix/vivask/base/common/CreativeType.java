package com.quatatix.vivask.base.common;

/**
 * Creative types of ad material, by the code the ad service sends.
 */
public enum CreativeType {
    CreativeTypeVideo_Html_Snippet(1),
    CreativeTypeVideo_transparent_html(2),
    CreativeTypeMRAID(3),
    CreativeTypeMRAIDTWO(4),
    CreativeTypeNewInterstitial(5);

    private final int value;

    CreativeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
