/*
 * Attaches the supermarket home screen's views to SuperMarketHomeActivity fields. Four of them,
 * the back row, the search field, the search container and the scan frame, also get a debouncing
 * click listener that calls the activity's onClick. The tab layout, the pager and the half icon
 * are only assigned. Unbinding clears all seven fields.
 */
package com.garbezo.xiaoba.life.activity.supermarket;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.MyNoPreViewPager;
import com.garbezo.xiaoba.life.widget.SlidingCommonTabLayout;

public class SuperMarketHomeActivity$$ViewBinder<T extends SuperMarketHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here with the quoted description instead of leaving llBack null.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search field itself is clickable, so a tap is sent to onClick, where it opens the
        // search screen just like a tap on the container does.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container and the field forward to the same onClick, which handles both ids in one
        // case.
        view = finder.findRequiredView(source, R.id.home_search_container, "field 'homeSearchContainer' and method 'onClick'");
        target.homeSearchContainer = finder.castView(view, R.id.home_search_container, "field 'homeSearchContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scan frame's click starts the server-switch and camera-permission checks in the
        // activity.
        view = finder.findRequiredView(source, R.id.mFrameLayout_scan, "field 'mFrameLayoutScan' and method 'onClick'");
        target.mFrameLayoutScan = finder.castView(view, R.id.mFrameLayout_scan, "field 'mFrameLayoutScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views have no click handling and are only stored for the activity's own
        // setup code.
        view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.iv_half_icon, "field 'ivHalfIcon'");
        target.ivHalfIcon = finder.castView(view, R.id.iv_half_icon, "field 'ivHalfIcon'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind from the activity's onDestroy, after which these
        // fields must not be read.
        target.llBack = null;
        target.etSearch = null;
        target.homeSearchContainer = null;
        target.mFrameLayoutScan = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ivHalfIcon = null;
    }
}
