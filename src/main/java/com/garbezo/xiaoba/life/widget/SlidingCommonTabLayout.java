package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

/**
 * The tab strip over a {@link NoPreloadViewPager}: one tab per page title; page changes are also
 * passed to the listener of {@link #setOnPageChangeListener}.
 */
public class SlidingCommonTabLayout extends SlidingTabStrip {

    private NoPreloadViewPager viewPager;
    private NoPreloadViewPager.OnPageChangeListener pageChangeListener;

    public SlidingCommonTabLayout(Context context) {
        super(context);
    }

    public SlidingCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(NoPreloadViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setViewPager(NoPreloadViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                SlidingCommonTabLayout.this.onPageScrolled(position, positionOffset);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                SlidingCommonTabLayout.this.onPageSelected(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        populateTabs(titles);
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    protected void selectPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
