/*
 * Binds VipPayActivity's four TextView fields by id and sends taps on the rl_pay_alipay,
 * rl_pay_weixin and rl_pay_upacp rows to its onClick. Each lookup fails with the quoted field or
 * method name when the layout lacks the view. Each found view is then cast to the field's type.
 * unbind nulls the four fields and leaves the row listeners in place.
 */
package com.garbezo.xiaoba.life.activity.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class VipPayActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.pay.VipPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    // The id and the field name differ here. Binding matches by id only, so renaming the field
    // does not change which view it gets.
    view = finder.findRequiredView(source, R.id.tv_order_price_really, "field 'mTvRealPrice'");
    target.mTvRealPrice = finder.castView(view, R.id.tv_order_price_really, "field 'mTvRealPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.rl_pay_alipay, "method 'onClick'");
    // All three rows forward to the same onClick, which tells them apart by view id. Debouncing
    // drops rapid repeat taps, so one tap starts one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_upacp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvOrderPrice = null;
    target.mTvRealPrice = null;
    target.mTvOrderNumber = null;
  }
}
