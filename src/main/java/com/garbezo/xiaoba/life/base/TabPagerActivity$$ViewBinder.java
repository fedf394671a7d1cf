/*
 * Connects a TabPagerActivity to its layout. bind looks up each required view by id, casts it into
 * the matching field of the target, and gives each back and more control a
 * DebouncingOnClickListener that forwards to target.onClick. Each description string names the
 * field or method in the error ButterKnife raises when a required view is missing. The two
 * container ids get only a click listener and no field. unbind sets the seven view fields back to
 * null, while the click listeners stay on the views.
 */
package com.garbezo.xiaoba.life.base;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.NoScrollViewPager;

public class TabPagerActivity$$ViewBinder<T extends TabPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is set on the view that was found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_bar_back_hint, "field 'mTvTitleLeft' and method 'onClick'");
    target.mTvTitleLeft = finder.castView(view, R.id.top_bar_back_hint, "field 'mTvTitleLeft'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back, "field 'mIvTitleLeft' and method 'onClick'");
    target.mIvTitleLeft = finder.castView(view, R.id.top_bar_back, "field 'mIvTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = finder.castView(view, R.id.top_bar_more_hint, "field 'mTvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_more, "field 'mIvTitleRight' and method 'onClick'");
    target.mIvTitleRight = finder.castView(view, R.id.top_bar_more, "field 'mIvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_more_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvTitleLeft = null;
    target.mIvTitleLeft = null;
    target.mTvTitleRight = null;
    target.mIvTitleRight = null;
  }
}
