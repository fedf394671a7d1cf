package com.garbezo.xiaoba.life.earning.widget;

import android.view.View;

import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.toolkit.pickerview.config.PickerConfig;
import com.garbezo.xiaoba.life.toolkit.pickerview.data.Type;
import com.garbezo.xiaoba.life.wheelpicker.widget.DateTimeWheelLayout;

/**
 * The time wheels of a page: finds the page's wheel layout (id {@code time_wheel}) and shows the
 * wheels the config's type asks for. Wheels that are not shown keep their default value (today,
 * 00:00).
 */
public class TimeWheel {

    private final DateTimeWheelLayout mWheelLayout;
    private final PickerConfig mPickerConfig;

    public TimeWheel(View view, PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        mWheelLayout = view.findViewById(R.id.time_wheel);
        initialize();
    }

    private void initialize() {
        if (mPickerConfig.mType == Type.YEAR_MONTH) {
            // year and month wheels only
            mWheelLayout.setMode(1, -1);
        }
    }

    public int getCurrentYear() {
        return mWheelLayout.getSelectedYear();
    }

    public int getCurrentMonth() {
        return mWheelLayout.getSelectedMonth();
    }

    public int getCurrentDay() {
        return mWheelLayout.getSelectedDay();
    }

    public int getCurrentHour() {
        return Math.max(mWheelLayout.getSelectedHour(), 0);
    }

    public int getCurrentMinute() {
        return Math.max(mWheelLayout.getSelectedMinute(), 0);
    }
}
