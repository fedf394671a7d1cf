/*
 * Date-and-time picker popup that keeps its range, default value, formatters and listeners in
 * fields until its DateTimeWheelLayout body exists. onViewCreated copies the stored modes,
 * formatters and range into the layout. After that, each setter also forwards its value to the
 * layout once the popup's content view is set. On confirm, the layout's chosen date and time are
 * read and passed to whichever of the two listeners is set.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.entity.DateTimeEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.DateFormatter;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnTimeSelectedListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.TimeFormatter;
import com.garbezo.xiaoba.life.wheelpicker.widget.DateTimeWheelLayout;

/**
 * Date和time选择器. Date modes: 0 year-month-day, 1 year-month, 2 month-day, -1 none; time
 * modes: 0 hour-minute, 1 with seconds, -1 none.
 */
public class DateTimePicker extends ConfirmPopup<DateTimeWheelLayout> {

    /**
     * Fixed at construction. The two-argument constructor passes -1 here, which the class comment
     * lists as no time wheels.
     */
    private final int dateMode;
    private final int timeMode;
    /**
     * Null until set, and handed to the layout as is, so a missing bound or default reaches
     * setRange as null.
     */
    private DateTimeEntity startValue;
    private DateTimeEntity endValue;
    private DateTimeEntity defaultValue;
    private DateFormatter dateFormatter;
    private TimeFormatter timeFormatter;
    private OnDateSelectedListener onDateSelectedListener;
    private OnTimeSelectedListener onTimeSelectedListener;

    public DateTimePicker(FragmentActivity activity, int dateMode) {
        this(activity, dateMode, -1);
    }

    public DateTimePicker(FragmentActivity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
    }

    @Override
    protected DateTimeWheelLayout createBodyView(Context context) {
        return new DateTimeWheelLayout(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        DateTimeWheelLayout layout = getBodyView();
        // Settings made before the body existed live only in the fields, so they are all copied
        // here in one pass. The range call also carries the default value.
        layout.setMode(dateMode, timeMode);
        layout.setDateFormatter(dateFormatter);
        layout.setTimeFormatter(timeFormatter);
        layout.setRange(startValue, endValue, defaultValue);
    }

    /**
     * A non-null popup content view is taken to mean the body exists and can take settings
     * directly.
     */
    private boolean isBuilt() {
        return getPopupWindow().getContentView() != null;
    }

    /**
     * 设置取值范围
     */
    public <T extends DateTimeEntity> void setRange(T startValue, T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        // The stored default goes along, so changing the range keeps the current default value.
        if (isBuilt()) {
            getBodyView().setRange(startValue, endValue, defaultValue);
        }
    }

    /**
     * Set the value of default selected one
     */
    public <T extends DateTimeEntity> void setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        // Before the view exists only the field changes, and onViewCreated later hands it over
        // through setRange.
        if (isBuilt()) {
            getBodyView().setDefaultValue(defaultValue);
        }
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        if (isBuilt()) {
            getBodyView().setDateFormatter(dateFormatter);
        }
    }

    public void setTimeFormatter(TimeFormatter timeFormatter) {
        this.timeFormatter = timeFormatter;
        if (isBuilt()) {
            getBodyView().setTimeFormatter(timeFormatter);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }

    public final DateTimeWheelLayout getWheelLayout() {
        return getBodyView();
    }

    @Override
    protected void onConfirm() {
        super.onConfirm();
        DateTimeWheelLayout layout = getBodyView();
        // Each listener is called on its own when non-null, so one confirm fires both if both are
        // set, whatever the modes.
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onItemSelected(layout.getSelectedYear(), layout.getSelectedMonth(), layout.getSelectedDay());
        }
        if (onTimeSelectedListener != null) {
            onTimeSelectedListener.onItemSelected(layout.getSelectedHour(), layout.getSelectedMinute(), layout.getSelectedSecond());
        }
    }
}
