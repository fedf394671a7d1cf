/*
 * Binds HalfBuyProtocolActivity's back area, title, menu icon, web view and progress bar to its
 * fields, and forwards taps on the back area and menu icon to the activity's onClick. Each lookup
 * fails with its quoted description if the id is missing or the view has another type.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class HalfBuyProtocolActivity$$ViewBinder<T extends HalfBuyProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops a click that arrives before the previous one is let through.
    // It then passes the tapped view on unchanged so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = (RelativeLayout) finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_car_browser, "field 'progressCarBrowser'");
    target.progressCarBrowser = (ProgressBar) finder.castView(view, R.id.progress_car_browser, "field 'progressCarBrowser'");
  }

  @Override
  public void unbind(T target) {
    // Clears the five fields that bind set.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.mWebView = null;
    target.progressCarBrowser = null;
  }
}
