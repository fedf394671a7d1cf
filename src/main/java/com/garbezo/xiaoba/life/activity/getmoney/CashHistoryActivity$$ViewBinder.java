/*
 * Binds four views of the cash history screen into fields of a CashHistoryActivity and clears them
 * again, so bind must run before the activity uses those fields.
 */
package com.garbezo.xiaoba.life.activity.getmoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;

public class CashHistoryActivity$$ViewBinder<T extends CashHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.cash_history_total, "field 'tvCashHistoryTotal'");
    target.tvCashHistoryTotal = finder.castView(view, R.id.cash_history_total, "field 'tvCashHistoryTotal'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.swipe_target, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.tvCashHistoryTotal = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
