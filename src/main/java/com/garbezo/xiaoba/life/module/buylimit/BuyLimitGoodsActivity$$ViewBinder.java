/*
 * Connects the views of BuyLimitGoodsActivity's layout to its fields and click handler. bind looks
 * up each view by id in the given source, casts it to the field's type and assigns it, then hooks
 * two views to the activity's onClick. unbind clears the same fields again. bind must run before
 * the activity uses any of these fields.
 */
package com.garbezo.xiaoba.life.module.buylimit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.buylimit.widget.CountdownTimerView;

public class BuyLimitGoodsActivity$$ViewBinder<T extends BuyLimitGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an exception carrying the description string when an id is not
    // found, so every id listed here must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.top_bar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'moreHintView' and method 'onClick'");
    target.moreHintView = finder.castView(view, R.id.top_bar_more_hint, "field 'moreHintView'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick once;
    // the clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_buy_limit_banner, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.goods_buy_limit_banner, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.goods_buy_limit_times, "field 'timesRecyclerView'");
    target.timesRecyclerView = finder.castView(view, R.id.goods_buy_limit_times, "field 'timesRecyclerView'");
    view = finder.findRequiredView(source, R.id.goods_buy_limit_grabbing_hint, "field 'grabbingHintView'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.grabbingHintView = view;
    view = finder.findRequiredView(source, R.id.goods_buy_limit_grabbing_countdown, "field 'countdownTimerView'");
    target.countdownTimerView = finder.castView(view, R.id.goods_buy_limit_grabbing_countdown, "field 'countdownTimerView'");
    view = finder.findRequiredView(source, R.id.goods_buy_limit_grab_wait_hint, "field 'grabWaitHintView'");
    target.grabWaitHintView = finder.castView(view, R.id.goods_buy_limit_grab_wait_hint, "field 'grabWaitHintView'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.goods_buy_limit_goods, "field 'goodsRecyclerView'");
    target.goodsRecyclerView = finder.castView(view, R.id.goods_buy_limit_goods, "field 'goodsRecyclerView'");
    // The back container has no field; it is looked up only to attach the same click listener.
    view = finder.findRequiredView(source, R.id.top_bar_back_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on their views.
    target.titleView = null;
    target.moreHintView = null;
    target.bannerView = null;
    target.timesRecyclerView = null;
    target.grabbingHintView = null;
    target.countdownTimerView = null;
    target.grabWaitHintView = null;
    target.smartRefreshLayout = null;
    target.goodsRecyclerView = null;
  }
}
