package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that cannot be swiped: its pages (all kept, see setOffscreenPageLimit) change
 * only by code, e.g. from a bottom tab bar.
 */
public class PreloadNoScrollViewPager extends ViewPager {

    public PreloadNoScrollViewPager(Context context) {
        super(context);
    }

    public PreloadNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
