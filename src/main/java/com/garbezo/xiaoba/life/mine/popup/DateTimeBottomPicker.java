package com.garbezo.xiaoba.life.mine.popup;

import androidx.fragment.app.FragmentActivity;

/**
 * Date and time picker of the mine screens; it behaves as the asset screens' one (dims the screen
 * or shows the mask view a subclass names through {@code provideMaskAlphaIdRes()}).
 */
public class DateTimeBottomPicker extends com.garbezo.xiaoba.life.assets.popup.DateTimeBottomPicker {

    public DateTimeBottomPicker(FragmentActivity activity, int dateMode, int timeMode) {
        super(activity, dateMode, timeMode);
    }
}
