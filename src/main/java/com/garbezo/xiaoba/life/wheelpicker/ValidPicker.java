/*
 * Date picker limited to 1900-01-01 through 2099-12-31 that labels year, month and day with units
 * through BirthdayDateFormatter. It can tint its confirm text and selected wheel text with one
 * colour.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BirthdayDateFormatter;

/**
 * Year-month-day picker for validity periods and birth dates (1900-01-01 to 2099-12-31). The
 * optional colour (e.g. "#0087FF") tints the confirm button and the chosen rows.
 */
public class ValidPicker extends DatePicker {

    private final String themeColor;

    public ValidPicker(FragmentActivity activity) {
        this(activity, null);
    }

    public ValidPicker(FragmentActivity activity, String themeColor) {
        super(activity, 0);
        this.themeColor = themeColor;
        setRange(new DateEntity(1900, 1, 1), new DateEntity(2099, 12, 31));
        setDateFormatter(new BirthdayDateFormatter());
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        if (!TextUtils.isEmpty(themeColor)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read. A null or
            // empty colour keeps the default colours.
            int color = Color.parseColor(themeColor);
            getConfirmTextView().setTextColor(color);
            getWheelLayout().setSelectedTextColor(color);
        }
    }
}
