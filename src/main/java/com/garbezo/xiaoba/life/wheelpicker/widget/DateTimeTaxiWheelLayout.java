package com.garbezo.xiaoba.life.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garbezo.xiaoba.life.wheelpicker.util.DateTimeUtils;

/**
 * Date and time wheels of the taxi booking picker. The month stays that of the range start; days
 * of the following month continue the count past the end of the start month (with 30 days, the
 * 1st of the next month is 31). The hour is -1 when the chosen day has no bookable hour.
 */
public class DateTimeTaxiWheelLayout extends DateTimeWheelLayout {

    public DateTimeTaxiWheelLayout(Context context) {
        super(context);
    }

    public DateTimeTaxiWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] yearBounds() {
        return new int[]{startValue.getYear(), startValue.getYear()};
    }

    @Override
    protected int[] monthBounds(int year) {
        return new int[]{startValue.getMonth(), startValue.getMonth()};
    }

    @Override
    protected int[] dayBounds(int year, int month) {
        return new int[]{startValue.getDay(), endDay()};
    }

    @Override
    protected boolean isStartDay() {
        return getSelectedDay() == startValue.getDay();
    }

    @Override
    protected boolean isEndDay() {
        return getSelectedDay() == endDay();
    }

    /**
     * The range's last day in the start month's count.
     */
    private int endDay() {
        int monthsBetween = (endValue.getYear() - startValue.getYear()) * 12 + endValue.getMonth() - startValue.getMonth();
        if (monthsBetween <= 0) {
            // Also covers a December start, whose end month wraps round to January of the same
            // year: the end day then follows the start month.
            if (endValue.getMonth() < startValue.getMonth()) {
                return DateTimeUtils.getTotalDaysInMonth(startValue.getYear(), startValue.getMonth()) + endValue.getDay();
            }
            return endValue.getDay();
        }
        return DateTimeUtils.getTotalDaysInMonth(startValue.getYear(), startValue.getMonth()) + endValue.getDay();
    }
}
