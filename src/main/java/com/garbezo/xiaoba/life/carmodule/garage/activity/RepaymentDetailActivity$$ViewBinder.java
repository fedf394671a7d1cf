/*
 * Connects RepaymentDetailActivity to its layout. bind looks up each view by resource id, casts it
 * to the field's type and stores it on the target. It also routes clicks on the back and menu
 * views to the target's onClick, and unbind clears the same fields.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class RepaymentDetailActivity$$ViewBinder<T extends RepaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached before the
    // next lookup reassigns the variable.
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted text names the field
    // and method so the error points at what failed.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // rapid double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_repay_start_time, "field 'tvRepayStartTime'");
    target.tvRepayStartTime = finder.castView(view, R.id.tv_repay_start_time, "field 'tvRepayStartTime'");
    view = finder.findRequiredView(source, R.id.tv_repay_end_time, "field 'tvRepayEndTime'");
    target.tvRepayEndTime = finder.castView(view, R.id.tv_repay_end_time, "field 'tvRepayEndTime'");
    view = finder.findRequiredView(source, R.id.tv_month_repayment_money, "field 'tvMonthRepaymentMoney'");
    target.tvMonthRepaymentMoney = finder.castView(view, R.id.tv_month_repayment_money, "field 'tvMonthRepaymentMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_repayment_money, "field 'tvTotalRepaymentMoney'");
    target.tvTotalRepaymentMoney = finder.castView(view, R.id.tv_total_repayment_money, "field 'tvTotalRepaymentMoney'");
  }

  @Override
  public void unbind(T target) {
    // Runs from ButterKnife.unbind in onDestroy; every field set in bind is nulled here, so a view
    // added to bind needs a matching line.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.mListView = null;
    target.tvRepayStartTime = null;
    target.tvRepayEndTime = null;
    target.tvMonthRepaymentMoney = null;
    target.tvTotalRepaymentMoney = null;
  }
}
