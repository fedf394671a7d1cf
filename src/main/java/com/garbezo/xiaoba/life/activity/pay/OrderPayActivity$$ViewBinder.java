/*
 * Binds OrderPayActivity's views and click handlers. bind looks up each required view in source
 * through the Finder, casts it to the field's type and stores it on the target. It then sets
 * debouncing listeners so that clicks on the alipay icon and the three payment rows go to
 * target.onClick. unbind clears only the view fields, so it belongs after bind.
 */
package com.garbezo.xiaoba.life.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, and uses the quoted description
    // to name the field in the error. castView then checks the view against the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_price_really_container, "field 'mTvOrderPriceReallyContainer'");
    // The container field is declared as a plain View, so it is stored without castView.
    target.mTvOrderPriceReallyContainer = view;
    view = finder.findRequiredView(source, R.id.tv_order_price_really, "field 'mTvOrderPriceReally'");
    target.mTvOrderPriceReally = finder.castView(view, R.id.tv_order_price_really, "field 'mTvOrderPriceReally'");
    view = finder.findRequiredView(source, R.id.tv_order_scan_pay_hint, "field 'mTvOrderScanPayHint'");
    target.mTvOrderScanPayHint = finder.castView(view, R.id.tv_order_scan_pay_hint, "field 'mTvOrderScanPayHint'");
    // The icon and the three rows share one handler; the clicked view is passed as p0 so onClick
    // can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_alipay, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pay_alipay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pay_weixin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pay_upacp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the six view fields so the activity no longer refers to the views; the click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOrderNumber = null;
    target.mTvOrderPrice = null;
    target.mTvOrderPriceReallyContainer = null;
    target.mTvOrderPriceReally = null;
    target.mTvOrderScanPayHint = null;
  }
}
