package com.garbezo.xiaoba.life.payment.utils.citypicker.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A-Z index bar of the payment city picker: the shared citypicker bar under this module's
 * name (its layout and binding name this class).
 */
public class SideLetterBar extends com.garbezo.xiaoba.life.citypicker.SideLetterBar {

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
