/*
 * Butter Knife view binder for InvestRefundActivity. bind looks up each required view in source by
 * id and casts it into the matching target field. It wraps the submit button's clicks in a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the same six fields.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class InvestRefundActivity$$ViewBinder<T extends InvestRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every bound view
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.top_bar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.item_invest_refund_name, "field 'tvRefundName'");
    target.tvRefundName = finder.castView(view, R.id.item_invest_refund_name, "field 'tvRefundName'");
    view = finder.findRequiredView(source, R.id.item_invest_refund_number, "field 'tvRefundNumber'");
    target.tvRefundNumber = finder.castView(view, R.id.item_invest_refund_number, "field 'tvRefundNumber'");
    view = finder.findRequiredView(source, R.id.item_invest_refund_unit_price, "field 'tvRefundUnitPrice'");
    target.tvRefundUnitPrice = finder.castView(view, R.id.item_invest_refund_unit_price, "field 'tvRefundUnitPrice'");
    view = finder.findRequiredView(source, R.id.item_invest_refund_total_price, "field 'tvRefundTotalPrice'");
    target.tvRefundTotalPrice = finder.castView(view, R.id.item_invest_refund_total_price, "field 'tvRefundTotalPrice'");
    view = finder.findRequiredView(source, R.id.item_invest_refund_submit, "field 'btnRefundSubmit' and method 'onClick'");
    target.btnRefundSubmit = finder.castView(view, R.id.item_invest_refund_submit, "field 'btnRefundSubmit'");
    // The debouncing wrapper ignores rapid repeat clicks, on top of the disable-on-submit step in
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the view references so the target no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.tvRefundName = null;
    target.tvRefundNumber = null;
    target.tvRefundUnitPrice = null;
    target.tvRefundTotalPrice = null;
    target.btnRefundSubmit = null;
  }
}
