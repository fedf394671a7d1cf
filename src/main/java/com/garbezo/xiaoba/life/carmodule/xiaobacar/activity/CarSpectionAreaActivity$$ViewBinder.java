/*
 * Connects CarSpectionAreaActivity's web view, progress bar, back button, title and right menu
 * icon to the views found by id in the source. The back view and the menu view also get a
 * debounced listener that forwards clicks to target.onClick. unbind nulls all five fields again.
 * Every lookup is required, so the layout must contain each id before bind runs.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

// Generated code from Butter Knife. Do not modify!
public class CarSpectionAreaActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarSpectionAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.car_progress, "field 'carProgress'");
    target.carProgress = finder.castView(view, R.id.car_progress, "field 'carProgress'");
    // Both the back view and the menu view go to the same onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.carProgress = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
  }
}
