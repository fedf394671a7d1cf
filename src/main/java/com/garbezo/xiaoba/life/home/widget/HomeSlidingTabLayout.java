package com.garbezo.xiaoba.life.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garbezo.xiaoba.life.widget.SlidingTabLayout;

/**
 * The tab strip over the home module's title pagers (每日好货、积分商城...): one tab per page title,
 * inflated from the custom tab layout each screen sets.
 */
public class HomeSlidingTabLayout extends SlidingTabLayout {

    public HomeSlidingTabLayout(Context context) {
        super(context);
    }

    public HomeSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The title size of the selected tab. */
    public void setchecked_tabTitleTextSize(int sizeSp) {
        checkedTabTitleTextSize(sizeSp);
    }
}
