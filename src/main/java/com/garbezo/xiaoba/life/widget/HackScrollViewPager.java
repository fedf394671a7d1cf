/*
 * Gates the pager's touch handling on one flag and its one-argument page change on another. Both
 * flags start false, so by default the pager swipes and slides.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off ({@link #setNoScroll(boolean)}) and whose page
 * changes by code can jump without the slide ({@link #setNoSmooth(boolean)}).
 */
public class HackScrollViewPager extends ViewPager {

    private boolean noScroll;
    private boolean noSmooth;

    public HackScrollViewPager(Context context) {
        super(context);
    }

    public HackScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setNoSmooth(boolean noSmooth) {
        this.noSmooth = noSmooth;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload reads noSmooth; calls to setCurrentItem(item, smooth) keep their own
        // choice.
        super.setCurrentItem(item, !noSmooth);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // When noScroll is set, the && stops before super, so the pager never starts tracking
            // the gesture. An IllegalArgumentException from super's tracking yields false instead
            // of a crash.
            return !noScroll && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
