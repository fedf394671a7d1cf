package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text fades from its text colour at the left to a third of it at the right.
 */
public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(false);
    }

    /** Fades the text across the view's width, towards the right or (reversed) the left. */
    protected void applyGradient(boolean reversed) {
        int solid = getCurrentTextColor();
        int faded = (solid & 0x00FFFFFF) | ((Math.round(((solid >>> 24) & 0xFF) / 3f)) << 24);
        int width = getWidth();
        LinearGradient gradient = new LinearGradient(0, 0, width, 0,
                reversed ? faded : solid, reversed ? solid : faded, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
        invalidate();
    }
}
