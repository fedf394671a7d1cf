/*
 * Shows a year-and-month picker screen and turns the chosen value into epoch milliseconds.
 * `onViewCreated` builds a `PickerConfig` fixed to `Type.YEAR_MONTH` and hands it with the content
 * view to a `TimeWheel`, which the confirm handler later reads. Confirming rebuilds a `Calendar`
 * from the wheel's current fields, stores the millisecond value in `mCurrentMillSeconds`, logs it
 * and closes the screen. The bottom view and the time row close the screen without reading the
 * wheel.
 */
package com.garbezo.xiaoba.life.earning.activity;

import android.graphics.Color;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.widget.TimeWheel;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.pickerview.config.PickerConfig;
import com.garbezo.xiaoba.life.toolkit.pickerview.data.Type;

import java.util.Calendar;

public class MicroCashTimeSelectActivity extends AbstractTitleBarActivity {
    private TimeWheel mTimeWheel;
    private PickerConfig mPickerConfig;
    private long mCurrentMillSeconds;

    @Override
    protected int getLayoutRes() {
        return R.layout.earning_activity_micro_cash_time_select;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        showTitleBar("明细");
        findViewById(R.id.rl_title_bar_root).setBackgroundColor(Color.WHITE);

        initTimePickerConfigure(contentView);
        addClickListener(R.id.view_bottom, R.id.tv_confirm, R.id.ll_time);
    }

    /**
     * 初始化时间配置
     */
    private void initTimePickerConfigure(View mContentView) {
        mPickerConfig = new PickerConfig();

        // The type is set before the config is passed to the `TimeWheel` constructor, so the wheel
        // is built with the year-month type already in place.
        mPickerConfig.mType = Type.YEAR_MONTH;

        mTimeWheel = new TimeWheel(mContentView, mPickerConfig);

    }

    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        // `clear()` zeroes every field, so seconds and milliseconds from the current moment never
        // leak into the result; only the fields set below are non-zero.
        calendar.clear();
        calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
        // `Calendar.MONTH` is zero-based, so subtracting 1 maps a wheel value of 3 to
        // `Calendar.MARCH` (2).
        calendar.set(Calendar.MONTH, mTimeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mTimeWheel.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, mTimeWheel.getCurrentHour());
        calendar.set(Calendar.MINUTE, mTimeWheel.getCurrentMinute());

        // Unset fields stay cleared, so the value falls on an exact minute, for example 2024-03-01
        // 00:00 in the device time zone.
        mCurrentMillSeconds = calendar.getTimeInMillis();


        MyLogUtils.e("当前时间....", String.valueOf(mCurrentMillSeconds));
        finish();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Two of the three registered views simply close the screen, and only `tv_confirm`
        // computes a time first.
        if (id == R.id.view_bottom) {
            finish();
        } else if (id == R.id.tv_confirm) {
            sureClicked();
        } else if (id == R.id.ll_time) {
            finish();
        }
    }
}
