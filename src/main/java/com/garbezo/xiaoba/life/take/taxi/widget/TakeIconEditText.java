package com.garbezo.xiaoba.life.take.taxi.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garbezo.xiaoba.life.widget.IconEditText;

/**
 * The address input of the taxi module: an emoji-free EditText with a clear icon.
 */
public class TakeIconEditText extends IconEditText {

    public TakeIconEditText(Context context) {
        super(context);
    }

    public TakeIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakeIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
