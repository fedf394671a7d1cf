/*
 * Date-only bottom picker showing year, month and day wheels, bounded from the first day of 2015
 * up to today, so future dates cannot be chosen. The constructor sets that range and the
 * BirthdayDateFormatter. After the view is built, onViewCreated hides the time wheels, shows five
 * rows and labels confirm as a next step. The cancel label is not changed.
 */
package com.garbezo.xiaoba.life.mine.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BirthdayDateFormatter;

import java.util.Calendar;

public class TimePickerStart extends DateTimeBottomPicker {

    public TimePickerStart(FragmentActivity context) {
        super(context, 0, -1);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) ;
        // One is added because Calendar.MONTH counts from zero.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int startYear=2015;
        int startMonth=1;
        int startDay=1;
        // The upper bound is today's date, unlike TimePickerEnd, which moves the year twenty
        // ahead.
        setRange(new DateEntity(startYear, startMonth, startDay), new DateEntity(year, month, day));
        setDateFormatter(new BirthdayDateFormatter());
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        return R.id.view_alpha_mask;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        getWheelLayout().setDisplayYear(true);
        getWheelLayout().setDisplayMonth(true);
        getWheelLayout().setDisplayDay(true);

        getWheelLayout().setDisplayHour(false);
        getWheelLayout().setDisplayMinute(false);
        getWheelLayout().setDisplaySecond(false);
        getWheelLayout().setVisibleItemCount(5);
        getConfirmTextView().setText("下一步");

    }

}
