/*
 * Sets up the shared DateTimePicker as a day-level picker. The constructor fixes the range from
 * 2015-01-01 to the device's current date and sets a date formatter. onViewCreated then shows only
 * the year, month and day wheels with five visible rows and relabels both buttons.
 */
package com.garbezo.xiaoba.life.threeyear.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.DateTimePicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BirthdayDateFormatter;

import java.util.Calendar;

/**
 * End-date picker of the date-range filters: days from 2015-01-01 to today. Cancel reads
 * "上一步" (the callers reopen the start picker), confirm "完成".
 */
public class TimePickerEndThree extends DateTimePicker {

    public TimePickerEndThree(FragmentActivity activity) {
        super(activity, 0, -1);
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so the +1 turns March (2) into 3, matching the 1-based
        // start date below.
        DateEntity today = new DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        // today is read once at construction, so a picker kept open past midnight still ends at
        // the earlier day.
        setRange(new DateEntity(2015, 1, 1), today);
        setDateFormatter(new BirthdayDateFormatter());
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getWheelLayout().setDisplayYear(true);
        getWheelLayout().setDisplayMonth(true);
        getWheelLayout().setDisplayDay(true);
        getWheelLayout().setDisplayHour(false);
        getWheelLayout().setDisplayMinute(false);
        getWheelLayout().setDisplaySecond(false);
        getWheelLayout().setVisibleItemCount(5);
        getCancelTextView().setText("上一步");
        getConfirmTextView().setText("完成");
    }
}
