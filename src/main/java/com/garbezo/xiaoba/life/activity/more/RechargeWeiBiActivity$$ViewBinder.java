/*
 * Looks up the title, amount input and recharge button by id and stores them in the activity's
 * fields; unbind clears those three fields again.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.MoneyEditText;

public class RechargeWeiBiActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.more.RechargeWeiBiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No click listeners are bound here; the activity attaches its own to the button.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recharge_money, "field 'rechargeMoney'");
    target.rechargeMoney = finder.<MoneyEditText>castView(view, R.id.recharge_money, "field 'rechargeMoney'");
    view = finder.findRequiredView(source, R.id.recharge_now, "field 'rechargeNow'");
    target.rechargeNow = finder.<TextView>castView(view, R.id.recharge_now, "field 'rechargeNow'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rechargeMoney = null;
    target.rechargeNow = null;
  }
}
