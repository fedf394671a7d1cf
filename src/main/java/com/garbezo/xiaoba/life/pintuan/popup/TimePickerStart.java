/*
 * Bottom picker for the start date of a range, with the same day-only range, formatter and wheel
 * setup as TimePickerEnd, except that only the confirm button is relabelled, to a next-step label.
 */
package com.garbezo.xiaoba.life.pintuan.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BirthdayDateFormatter;

import java.util.Calendar;

public class TimePickerStart extends DateTimeBottomPicker {


    public TimePickerStart(FragmentActivity context) {
        super(context, 0, -1);

        Calendar instance = Calendar.getInstance();
        int nowYears = instance.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1 for DateEntity.
        int nowMoth = instance.get(Calendar.MONTH)+1;
        int nowDay = instance.get(Calendar.DAY_OF_MONTH);

        // The upper bound is today's date, read once when the picker is built.
        setRange(new DateEntity(2015,1,1),new DateEntity(nowYears,nowMoth,nowDay));
        setDateFormatter(new BirthdayDateFormatter());

    }

    @Override
    protected int provideMaskAlphaIdRes() {
        return R.id.view_alpha_mask;
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        //设置只支持 年月日，
        getWheelLayout().setDisplayYear(true);
        getWheelLayout().setDisplayMonth(true);
        getWheelLayout().setDisplayDay(true);
        getWheelLayout().setDisplayHour(false);
        getWheelLayout().setDisplayMinute(false);
        getWheelLayout().setDisplaySecond(false);
        getWheelLayout().setVisibleItemCount(5);
        //文字修改
        getConfirmTextView().setText("下一步");

    }


}
