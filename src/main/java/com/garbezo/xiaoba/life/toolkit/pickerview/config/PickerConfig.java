package com.garbezo.xiaoba.life.toolkit.pickerview.config;

import com.garbezo.xiaoba.life.toolkit.pickerview.data.Type;

/**
 * Settings of a time picker wheel.
 */
public class PickerConfig {

    /** The wheels shown. */
    public Type mType = Type.YEAR_MONTH;
}
