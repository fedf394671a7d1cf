/*
 * Binds AlipayInfoActivity's title, account, name and bind-button views by resource id into its
 * fields through ButterKnife, and gives the button a debounced listener that calls target.onClick.
 * unbind nulls the same four fields so the activity lets go of them.
 */
package com.garbezo.xiaoba.life.activity.alipay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class AlipayInfoActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.alipay.AlipayInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.alipay_account, "field 'alipayAccount'");
    target.alipayAccount = finder.castView(view, R.id.alipay_account, "field 'alipayAccount'");
    view = finder.findRequiredView(source, R.id.alipay_name, "field 'alipayName'");
    target.alipayName = finder.castView(view, R.id.alipay_name, "field 'alipayName'");
    view = finder.findRequiredView(source, R.id.bing_alipay, "field 'bingAlipay' and method 'onClick'");
    target.bingAlipay = finder.castView(view, R.id.bing_alipay, "field 'bingAlipay'");
    // Only the bind button gets a listener; the account and name views are just filled with text
    // by the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.alipayAccount = null;
    target.alipayName = null;
    target.bingAlipay = null;
  }
}
