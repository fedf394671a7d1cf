/*
 * Bottom date picker with year, month and day wheels only, bounded from 1 January 2015 to the
 * current date at construction. The range and BirthdayDateFormatter are set in the constructor,
 * and the wheels and button labels are adjusted once the base view exists. The cancel button reads
 * "previous step" and confirm reads "finish".
 */
package com.garbezo.xiaoba.life.assets.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BirthdayDateFormatter;

import java.util.Calendar;

/**
 * DateTimePicker
 */
public class TimePickerEnd extends DateTimeBottomPicker {

    public TimePickerEnd(FragmentActivity activity) {
        super(activity, 0, -1);
        final Calendar calendar = Calendar.getInstance();

        int cYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the 1-based start
        // date. For example, March gives 2 + 1 = 3.
        int cMonth = calendar.get(Calendar.MONTH) + 1;
        int cDay = calendar.get(Calendar.DATE);

        DateEntity startYear = new DateEntity(2015, 1, 1);
        // The upper bound is today as computed once here, so future dates cannot be chosen.
        DateEntity endYear = new DateEntity(cYear, cMonth, cDay);

        this.setRange(startYear, endYear);
        this.setDateFormatter(new BirthdayDateFormatter());
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        return R.id.alpha_mask;
    }

    @Override
    public void onViewCreated(View contentView) {
        // The base view must be set up before its wheel layout and buttons are changed.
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

    @Override
    protected void onCancel() {
        // Adds nothing beyond the base cancel handling.
        super.onCancel();
    }
}
