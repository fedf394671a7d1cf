/*
 * Wires AlipayBindActivity's views into its fields through ButterKnife. bind looks up each
 * required view by resource id in the source, casts it to the field's type and stores it on the
 * target. It also gives the bind button and the get-code button debounced click listeners that
 * forward to target.onClick. unbind nulls every field again, so the activity stops holding its
 * views.
 */
package com.garbezo.xiaoba.life.activity.alipay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class AlipayBindActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.alipay.AlipayBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    // The variable view is reassigned before each listener is attached, so each setOnClickListener
    // lands on the view just looked up.
    view = finder.findRequiredView(source, R.id.bing_alipay, "field 'bingAlipay' and method 'onClick'");
    target.bingAlipay = finder.castView(view, R.id.bing_alipay, "field 'bingAlipay'");
    // DebouncingOnClickListener swallows a second tap that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_bind_alipay, "field 'contentBindAlipay'");
    target.contentBindAlipay = finder.castView(view, R.id.content_bind_alipay, "field 'contentBindAlipay'");
    view = finder.findRequiredView(source, R.id.alipay_tips, "field 'alipayTips'");
    target.alipayTips = finder.castView(view, R.id.alipay_tips, "field 'alipayTips'");
    view = finder.findRequiredView(source, R.id.alipay_account, "field 'alipayAccount'");
    target.alipayAccount = finder.castView(view, R.id.alipay_account, "field 'alipayAccount'");
    view = finder.findRequiredView(source, R.id.alipay_name, "field 'alipayName'");
    target.alipayName = finder.castView(view, R.id.alipay_name, "field 'alipayName'");
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'checkCode'");
    target.checkCode = finder.castView(view, R.id.et_check_code, "field 'checkCode'");
    view = finder.findRequiredView(source, R.id.bt_get_check_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.bt_get_check_code, "field 'btnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eight fields that bind assigned; a new field added to bind also needs a
    // line here.
    target.tvTitle = null;
    target.bingAlipay = null;
    target.contentBindAlipay = null;
    target.alipayTips = null;
    target.alipayAccount = null;
    target.alipayName = null;
    target.checkCode = null;
    target.btnGetCode = null;
  }
}
