package com.garbezo.xiaoba.life.train.utils.citypicker.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A–Z index bar of the city picker, the payment one: the two modules share the picker layout, so this bar
 * is both modules' class (a touch reports the letter under the
 * finger and shows it in the overlay).
 */
public class SideLetterBar extends com.garbezo.xiaoba.life.payment.utils.citypicker.util.SideLetterBar {

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
