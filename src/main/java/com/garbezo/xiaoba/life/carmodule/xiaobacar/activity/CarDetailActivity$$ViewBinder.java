/*
 * Binds the fourteen views of a CarDetailActivity layout to its fields and connects eight of them
 * to its onClick. bind resolves each id in source and casts the view into its field. For clickable
 * ids it adds a debounced listener that passes the view to target.onClick, which then switches on
 * the view's id. unbind nulls every field. The activity reads these fields in onCreate and in its
 * request callbacks, so bind has to run first.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * Living in the same package gives the binder access to the activity's package-private fields.
 */
public class CarDetailActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws, and this description names both the field and the onClick method it
    // feeds.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView throws, again with the description, if the found view is not of the field's
    // declared type (RelativeLayout here).
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle gets no listener; the activity writes the intent's title into it.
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
    // mWebView and the progress bar are only stored; the activity passes them to its parent
    // through getWebView and getProgressView.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_car_browser, "field 'progressCarBrowser'");
    target.progressCarBrowser = finder.castView(view, R.id.progress_car_browser, "field 'progressCarBrowser'");
    // tvService and tvAsk both go to onClick, which dials the stored pre-sale number or opens the
    // chat screen depending on the id.
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onClick'");
    target.tvAsk = finder.castView(view, R.id.tv_ask, "field 'tvAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on this container open the purchase application screen through onClick.
    view = finder.findRequiredView(source, R.id.ll_apply_buy_car, "field 'llApplyBuyCar' and method 'onClick'");
    target.llApplyBuyCar = finder.castView(view, R.id.ll_apply_buy_car, "field 'llApplyBuyCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collect toggle: onClick chooses between collecting and cancelling from the activity's
    // isStoreCar flag.
    view = finder.findRequiredView(source, R.id.ll_store_car, "field 'llStoreCar' and method 'onClick'");
    target.llStoreCar = finder.castView(view, R.id.ll_store_car, "field 'llStoreCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivStore, and tvCollect below, get no listener; the collect-state callbacks change their
    // image and text.
    view = finder.findRequiredView(source, R.id.iv_store, "field 'ivStore'");
    target.ivStore = finder.castView(view, R.id.iv_store, "field 'ivStore'");
    // rlPk forwards to onClick, which starts the compare screen with this car's id, picture and
    // name.
    view = finder.findRequiredView(source, R.id.rl_pk, "field 'rlPk' and method 'onClick'");
    target.rlPk = finder.castView(view, R.id.rl_pk, "field 'rlPk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // The retry button shares the same onClick as the other views and is told apart by its
    // errorButton id.
    view = finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
    target.errorButton = finder.castView(view, R.id.errorButton, "field 'errorButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlNoNet is the overlay that checkNet shows or hides.
    view = finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
  }

  @Override
  public void unbind(T target) {
    // Clears references only, in the same order as bind; the listeners stay attached to the views.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.mWebView = null;
    target.progressCarBrowser = null;
    target.tvService = null;
    target.tvAsk = null;
    target.llApplyBuyCar = null;
    target.llStoreCar = null;
    target.ivStore = null;
    target.rlPk = null;
    target.tvCollect = null;
    target.errorButton = null;
    target.rlNoNet = null;
  }
}
