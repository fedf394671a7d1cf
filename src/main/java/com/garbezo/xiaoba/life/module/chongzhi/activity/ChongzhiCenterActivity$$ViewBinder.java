/*
 * Butter Knife binder for ChongzhiCenterActivity. bind finds each view in source by id, casts it
 * into the matching activity field, and gives the subtitle and back views debounced click
 * listeners that call target.onClick. unbind clears the five field references but leaves the click
 * listeners on the views.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class ChongzhiCenterActivity$$ViewBinder<T extends ChongzhiCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and puts the quoted description in its
    // message, so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    // DebouncingOnClickListener merges rapid repeated clicks into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // rl_back has no field; it is looked up only so its click listener can be attached.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvLeftTitle = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
