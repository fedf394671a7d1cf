package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The {@link NoPreloadViewPager} of the supermarket screen's category pages.
 */
public class MyNoPreViewPager extends NoPreloadViewPager {

    public MyNoPreViewPager(Context context) {
        super(context);
    }

    public MyNoPreViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
