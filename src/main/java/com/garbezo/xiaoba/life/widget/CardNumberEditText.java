package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A fuel-card number field: digits in groups of four, {@link #getRealText()} without spaces.
 */
public class CardNumberEditText extends BankCardEditText {

    public CardNumberEditText(Context context) {
        super(context);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
