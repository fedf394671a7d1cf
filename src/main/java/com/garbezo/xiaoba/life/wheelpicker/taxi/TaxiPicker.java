package com.garbezo.xiaoba.life.wheelpicker.taxi;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.widget.DateTimeTaxiPicker;

import java.util.Calendar;

public class TaxiPicker extends DateTimeTaxiPicker {

    private Boolean mShowRightAway;

    public TaxiPicker(FragmentActivity activity,Boolean showRightAway) {
        super(activity, 0, 1);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int month12 = calendar.getActualMaximum(Calendar.DATE);//本月多少天
        // Example: 14:40 gives a start of 15:15.
        int minuteTaxi = minute + 35; // earliest start is 35 minutes from now
        if (minuteTaxi > 59) {
            minuteTaxi = minuteTaxi - 60;
            hour = hour + 1;
        }
        // latest selectable date: two days ahead, rolling into next month when that overflows
        int monthType = 1;
        int dayType = day + 2;
        if ((day + 2) > month12) {
            int monthType1 = month + 1;
            if (monthType1 <= 12) {
                monthType = monthType1;
            }
            dayType = day + 2 - month12;
        } else if ((day + 1) > month12) {
            int monthType1 = month + 1;
            if (monthType1 <= 12) {
                monthType = monthType1;
            }
            dayType = 1;
        } else {
            monthType = month;
        }
        DateEntity StartDate;
        // If the 35-minute shift crosses midnight, the start is tomorrow at hour 0, its day counted
        // on past the month's end as the wheel counts days. The formatter then receives tomorrow's
        // day, so no date is labelled "今天".
        if(hour>23){
            StartDate = new DateEntity(month, day + 1, 0, minuteTaxi);
            day=day+1;
        }else{
            StartDate  = new DateEntity(month, day, hour, minuteTaxi);
        }
        DateEntity endDate = new DateEntity(monthType, dayType, 23, 59);
        // The default selection is the earliest allowed time.
        setDefaultValue(StartDate);
        setRange(StartDate, endDate);
        setDateFormatter(new TaxiDateFormatter(day));
        setTimeFormatter(new TaxiTimeFormatter());
        mShowRightAway = showRightAway;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getWheelLayout().setDisplayYear(false);
        getWheelLayout().setDisplayMonth(false);
        getWheelLayout().setDisplayDay(true);
        getWheelLayout().setDisplayHour(true);
        getWheelLayout().setDisplayMinute(true);
        getWheelLayout().setDisplaySecond(false);
        // The value must be non-null, since it is unboxed here. The extra "现在出发" action appears
        // only when it is true.
        if(mShowRightAway){
            setAdditionText("现在出发");
        }
        getConfirmTextView().setText("完成");
    }
}
