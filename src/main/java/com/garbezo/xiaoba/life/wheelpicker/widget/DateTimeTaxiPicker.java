/*
 * A date-and-time picker popup that collects its settings in fields and pushes them into a
 * DateTimeTaxiWheelLayout once the view exists. The setters only store values: mode, range,
 * default and formatters reach the layout in onViewCreated, so calls made after that are not
 * applied by this class. createBodyView must run first, because onViewCreated, onConfirm and
 * getWheelLayout all use the wheelLayout field it sets. On confirm, the selected wheel values are
 * read and passed to whichever optional listeners are set.
 */
package com.garbezo.xiaoba.life.wheelpicker.widget;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.popup.AbstractConfirmTaxiPopup;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.R;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateTimeEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.DateFormatter;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAdditionListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDataAllListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnTimeSelectedListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.TimeFormatter;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.SimpleTimeFormatter;
import com.garbezo.xiaoba.life.wheelpicker.taxi.SimpleDateFormatter;

/**
 * Date和time选择器
 */

public class DateTimeTaxiPicker extends AbstractConfirmTaxiPopup<DateTimeTaxiWheelLayout> {

    //选择器的模式
    private int dateMode;
    /**
     * Set to -1 by the two-argument constructor and passed unchanged to the layout together with
     * dateMode.
     */
    private int timeMode;

    //最小日期
    private DateTimeEntity startValue;
    //最大日期
    private DateTimeEntity endValue;
    //默认显示的日期
    private DateTimeEntity defaultValue;

    //日期格式化
    private DateFormatter dateFormatter = new SimpleDateFormatter();
    //时间格式化
    private TimeFormatter timeFormatter = new SimpleTimeFormatter();

    //布局
    private DateTimeTaxiWheelLayout wheelLayout;
    /**
     * Every listener is optional; onConfirm and onAddition skip any that are null.
     */
    private OnDateSelectedListener onDateSelectedListener;
    private OnTimeSelectedListener onTimeSelectedListener;
    private OnDataAllListener onDataAllListener;

    private OnAdditionListener onAdditionListener;


    /**
     * Delegates with a time mode of -1.
     */
    public DateTimeTaxiPicker(FragmentActivity activity, int dateMode) {
        this(activity, dateMode, -1);
    }

    public DateTimeTaxiPicker(FragmentActivity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
    }

    /**
     * 设置取值范围
     *
     * @param startValue 开始值
     * @param endValue   结束值
     * @param <T>        {@link DateTimeEntity}
     */
    public <T extends DateTimeEntity> void setRange(T startValue, T endValue) {
        // Only stored, with no ordering check here; applied together with defaultValue in
        // onViewCreated.
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /**
     * Set the value of default selected one
     *
     * @param defaultValue default value
     * @param <T>          {@link DateTimeEntity}
     */
    public <T extends DateTimeEntity> void setDefaultValue(T defaultValue) {
        // May stay null, in which case null is handed to the layout's setRange.
        this.defaultValue = defaultValue;
    }

    /**
     * Replaces the default SimpleDateFormatter; it reaches the layout only if set before
     * onViewCreated.
     */
    public void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    public void setTimeFormatter(TimeFormatter timeFormatter) {
        this.timeFormatter = timeFormatter;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }

    public void setOnAllTimeSelectedListener(OnDataAllListener onAllTimeSelectedListener) {
        this.onDataAllListener = onAllTimeSelectedListener;
    }

    public void setOnAdditionListener(OnAdditionListener onAdditionListener) {
        this.onAdditionListener = onAdditionListener;
    }

    @Override
    protected DateTimeTaxiWheelLayout createBodyView(Context context) {
        // Only the child wheel layout is kept and returned as the body, not the inflated root
        // view.
        View view = View.inflate(context, R.layout.wheel_date_taxi_time, null);
        wheelLayout = view.findViewById(R.id.date_time_wheel_layout);
        return wheelLayout;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Copies the stored settings in the order mode, range, then formatters.
        wheelLayout.setMode(dateMode, timeMode);
        wheelLayout.setRange(startValue, endValue, defaultValue);
        wheelLayout.setDateFormatter(dateFormatter);
        wheelLayout.setTimeFormatter(timeFormatter);
    }

    @Override
    protected void onConfirm() {
        super.onConfirm();
        // The listeners are independent, so a single confirm can notify the date, time and
        // all-data listeners in turn.
        if (onDateSelectedListener != null) {
            int[] selectedDate = { wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay() };
            onDateSelectedListener.onItemSelected(selectedDate[0], selectedDate[1], selectedDate[2]);
        }
        if (onTimeSelectedListener != null) {
            int[] selectedTime = { wheelLayout.getSelectedHour(), wheelLayout.getSelectedMinute(), wheelLayout.getSelectedSecond() };
            onTimeSelectedListener.onItemSelected(selectedTime[0], selectedTime[1], selectedTime[2]);
        }
        if (onDataAllListener != null) {
            // The hour is read here so it can be checked before the all-data listener is called.
            int[] selectedData = { wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay(), wheelLayout.getSelectedHour() };
            // A selected hour of -1 shows a toast and returns without notifying the all-data
            // listener; super.onConfirm and any date or time listener have already run by then.
            if (selectedData[3] == -1) {
                ToastUtils.showToast("抱歉预约时间不支持");
                return;
            }

            onDataAllListener.onItemSelected(selectedData[0], selectedData[1], selectedData[2], selectedData[3], wheelLayout.getSelectedMinute(), wheelLayout.getSelectedSecond());
        }
    }

    @Override
    protected void onAddition() {
        // The base class handling runs before the optional addition listener.
        super.onAddition();
        if (onAdditionListener != null) {
            onAdditionListener.onAddition();
        }
    }

    /**
     * Null until createBodyView has run.
     */
    public final DateTimeTaxiWheelLayout getWheelLayout() {
        return wheelLayout;
    }

}
