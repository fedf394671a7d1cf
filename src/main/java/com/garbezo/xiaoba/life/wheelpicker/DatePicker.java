/*
 * Date-only picker that passes the given date mode to DateTimePicker, with -1 as the time mode.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import androidx.fragment.app.FragmentActivity;

public class DatePicker extends DateTimePicker {

    public DatePicker(FragmentActivity activity,
                          int dateMode) {
        super(activity, dateMode, -1);
    }

}
