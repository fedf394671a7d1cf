/*
 * Connects the views of the cash-apply screen to CashApplyActivity's fields and sends its clicks
 * to the activity's onClick. bind looks up each view by id in source, casts it into the matching
 * field and, for the four clickable ids, installs a debouncing listener that passes the clicked
 * view on. unbind clears the fields again, so bind must run before any field is read.
 */
package com.garbezo.xiaoba.life.activity.getmoney;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class CashApplyActivity$$ViewBinder<T extends CashApplyActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted description names the
    // field or method, so the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");

    view = finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'mTvMoreHint'");
    target.mTvMoreHint = finder.castView(view, R.id.top_bar_more_hint, "field 'mTvMoreHint'");

    view = finder.findRequiredView(source, R.id.withdraw_target, "field 'tvCashTarget' and method 'onClick'");
    target.tvCashTarget = finder.castView(view, R.id.withdraw_target, "field 'tvCashTarget'");
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps on
    // the target row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.withdraw_money_limit, "field 'tvMoneyLimit'");
    target.tvMoneyLimit = finder.castView(view, R.id.withdraw_money_limit, "field 'tvMoneyLimit'");

    view = finder.findRequiredView(source, R.id.withdraw_money_total_hint, "field 'tvMoneyTotalHint'");
    target.tvMoneyTotalHint = finder.castView(view, R.id.withdraw_money_total_hint, "field 'tvMoneyTotalHint'");

    view = finder.findRequiredView(source, R.id.withdraw_money_total, "field 'tvMoneyTotal'");
    target.tvMoneyTotal = finder.castView(view, R.id.withdraw_money_total, "field 'tvMoneyTotal'");

    view = finder.findRequiredView(source, R.id.withdraw_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.withdraw_phone, "field 'tvPhone'");

    view = finder.findRequiredView(source, R.id.withdraw_check_code, "field 'edtCheckCode'");
    target.edtCheckCode = finder.castView(view, R.id.withdraw_check_code, "field 'edtCheckCode'");

    view = finder.findRequiredView(source, R.id.withdraw_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    target.btnGetCheckCode = finder.castView(view, R.id.withdraw_get_check_code, "field 'btnGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.withdraw_tips_content, "field 'tvTipsContent'");
    target.tvTipsContent = finder.castView(view, R.id.withdraw_tips_content, "field 'tvTipsContent'");

    // This container gets only a click listener and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.top_bar_more_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Submit also has no field; its click reaches onClick with R.id.withdraw_submit, which starts
    // form validation.
    view = finder.findRequiredView(source, R.id.withdraw_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views and still refer to the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMoreHint = null;
    target.tvCashTarget = null;
    target.tvMoneyLimit = null;
    target.tvMoneyTotalHint = null;
    target.tvMoneyTotal = null;
    target.tvPhone = null;
    target.edtCheckCode = null;
    target.btnGetCheckCode = null;
    target.tvTipsContent = null;
  }
}
