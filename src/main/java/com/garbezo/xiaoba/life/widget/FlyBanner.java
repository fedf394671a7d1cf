package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The endless, auto-playing picture banner with indicator dots of {@link NormalFlyBanner}; a tap
 * on a picture goes to its {@code OnItemClickListener} with the picture's index.
 */
public class FlyBanner extends NormalFlyBanner {

    public FlyBanner(Context context) {
        super(context);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
