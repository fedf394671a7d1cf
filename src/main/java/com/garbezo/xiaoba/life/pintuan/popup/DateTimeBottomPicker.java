package com.garbezo.xiaoba.life.pintuan.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.DateTimePicker;

/**
 * Date and time picker of the group-buy screens. It either dims the whole screen while it shows
 * or, when a subclass names a mask view of the activity through {@link #provideMaskAlphaIdRes()},
 * shows that view instead.
 */
public class DateTimeBottomPicker extends DateTimePicker {

    public DateTimeBottomPicker(FragmentActivity activity, int dateMode, int timeMode) {
        super(activity, dateMode, timeMode);
        // Runs inside the constructor, before subclass fields are set, so overrides must return
        // a constant.
        int alphaIdRes = provideMaskAlphaIdRes();
        setShowMaskAlpha(alphaIdRes == -1);
        setMaskAlphaIdRes(alphaIdRes);
    }

    /**
     * Id of the activity's mask view shown behind the picker, or -1 to dim the screen instead.
     */
    protected int provideMaskAlphaIdRes() {
        return -1;
    }
}
