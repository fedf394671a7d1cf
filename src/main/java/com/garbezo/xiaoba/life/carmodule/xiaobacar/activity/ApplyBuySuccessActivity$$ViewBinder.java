/*
 * Connects ApplyBuySuccessActivity's five view fields to views in its layout, looking each one up
 * by resource id. Three of those views also get click listeners that forward to the activity's
 * onClick. ButterKnife.bind(activity) runs bind, and ButterKnife.unbind(activity) runs unbind,
 * which clears the same five fields.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class ApplyBuySuccessActivity$$ViewBinder<T extends ApplyBuySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if this id is not found in the source, so every id here must exist
    // in the inflated layout. The quoted string only feeds that error message.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores clicks that arrive just after one it has handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title and tv_after_sale_phone get no listener because the activity's @OnClick does not
    // list them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_watch_text, "field 'llWatchText' and method 'onClick'");
    target.llWatchText = finder.castView(view, R.id.ll_watch_text, "field 'llWatchText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
    target.tvAfterSalePhone = finder.castView(view, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields throws NullPointerException, so nothing may touch them
    // once onDestroy has run.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.llWatchText = null;
    target.tvAfterSalePhone = null;
  }
}
