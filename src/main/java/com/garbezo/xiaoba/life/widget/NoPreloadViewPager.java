package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that keeps as few pages around the current one as the pager allows (one each
 * side), so pages load close to when they are shown.
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    /** Page changes as the tab strips of this pager report them. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
