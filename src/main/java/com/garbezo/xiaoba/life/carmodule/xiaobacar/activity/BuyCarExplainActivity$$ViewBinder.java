/*
 * Binds the views of a BuyCarExplainActivity layout to the activity's fields and sends their
 * clicks to its onClick. bind looks up each id in source through the Finder and casts the view
 * into the matching field. For the four clickable ids it also adds a listener that passes the
 * clicked view to target.onClick. unbind later sets all eight fields back to null, so bind must
 * run before the activity reads any of them.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * T is bounded by BuyCarExplainActivity so the binder can reach the fields and onClick directly.
 * Those fields have package access, which is why this binder sits in the same package.
 */
public class BuyCarExplainActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.BuyCarExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and this text names the field and
    // method so the error shows which binding failed.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // A debounced click that arrives before the previous one has been reset is ignored, so a quick
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle only gets its field set, with no listener, because the activity writes the screen
    // title into it.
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
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.btn_watch_agreement, "field 'btnWatchAgreement' and method 'onClick'");
    target.btnWatchAgreement = finder.castView(view, R.id.btn_watch_agreement, "field 'btnWatchAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_car_browser, "field 'progressCarBrowser'");
    target.progressCarBrowser = finder.castView(view, R.id.progress_car_browser, "field 'progressCarBrowser'");
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.mWebView = null;
    target.btnWatchAgreement = null;
    target.progressCarBrowser = null;
    target.errorButton = null;
    target.rlNoNet = null;
  }
}
