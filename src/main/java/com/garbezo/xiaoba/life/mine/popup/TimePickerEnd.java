/*
 * Date-only bottom picker whose wheels show year, month and day, with hour, minute and second
 * hidden. The constructor fixes a range from the first day of 2015 to today's month and day twenty
 * years ahead, and formats dates with BirthdayDateFormatter. Once the view is built, onViewCreated
 * sets five visible rows and labels cancel as a back step and confirm as done. It returns a mask
 * view id, so the base class turns its mask flag off.
 */
package com.garbezo.xiaoba.life.mine.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BirthdayDateFormatter;

import java.util.Calendar;

public class TimePickerEnd extends DateTimeBottomPicker {

    public TimePickerEnd(FragmentActivity context) {
        super(context, 0, -1);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) ;
        // Calendar.MONTH counts from zero, so one is added to get the 1–12 month that DateEntity
        // is given here.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int startYear=2015;
        int startMonth=1;
        int startDay=1;
        // Only the year moves, so the last selectable day keeps today's month and day twenty years
        // on.
        year=year+20;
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
        // The cancel button reads as a back step instead of a plain cancel, and TimePickerStart's
        // confirm reads as a next step.
        getCancelTextView().setText("上一步");
        getConfirmTextView().setText("完成");
    }

    @Override
    protected void onCancel() {
        super.onCancel();
    }


}
