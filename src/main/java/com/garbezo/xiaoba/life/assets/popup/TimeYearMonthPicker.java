/*
 * Bottom picker for a year and month, bounded from January 2015 to the current month at
 * construction, with the day wheel hidden. The range and formatter are set in the constructor, and
 * the wheels and the cancel, title and confirm labels are changed after the base view is created.
 */
package com.garbezo.xiaoba.life.assets.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BirthdayDateFormatter;

import java.util.Calendar;

/**
 * DateTimePicker
 */
public class TimeYearMonthPicker extends DateTimeYearMonthPicker {
    public TimeYearMonthPicker(FragmentActivity activity) {
            super(activity, 1, -1);
            final Calendar calendar = Calendar.getInstance();

            int cYear = calendar.get(Calendar.YEAR);
            int cMonth = calendar.get(Calendar.MONTH) + 1;
            // Today's day still sets the end bound even though the day wheel is hidden.
            int cDay = calendar.get(Calendar.DATE);

            DateEntity startYear = new DateEntity(2015, 1, 1);
            DateEntity endYear = new DateEntity(cYear, cMonth, cDay);

            // Fixed once here, so the latest selectable month is the one current at construction.
            this.setRange(startYear, endYear);
            this.setDateFormatter(new BirthdayDateFormatter());
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getWheelLayout().setDisplayYear(true);
        getWheelLayout().setDisplayMonth(true);
        // Only year and month wheels stay visible.
        getWheelLayout().setDisplayDay(false);
        getWheelLayout().setDisplayHour(false);
        getWheelLayout().setDisplayMinute(false);
        getWheelLayout().setDisplaySecond(false);
        // Six rows are visible, one more than the day pickers show.
        getWheelLayout().setVisibleItemCount(6);
        getCancelTextView().setText("取消");
        getTitleTextView().setText("请选择");
        getConfirmTextView().setText("确定");

    }
}
