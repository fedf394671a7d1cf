package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView whose text fades from its text colour at the right to a third of it at the left.
 */
public class GradientRightTextView extends GradientTextView {

    public GradientRightTextView(Context context) {
        super(context);
    }

    public GradientRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientRightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(true);
    }
}
