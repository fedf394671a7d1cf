package com.garbezo.xiaoba.life.assets.popup;

import androidx.fragment.app.FragmentActivity;

/**
 * Bottom picker of a month of the asset screens (date mode 1: year and month).
 */
public class DateTimeYearMonthPicker extends DateTimeBottomPicker {

    public DateTimeYearMonthPicker(FragmentActivity activity, int dateMode, int timeMode) {
        super(activity, dateMode, timeMode);
    }
}
