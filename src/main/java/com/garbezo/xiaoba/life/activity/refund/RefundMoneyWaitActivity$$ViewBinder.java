/*
 * Wires RefundMoneyWaitActivity's layout into its fields and click handler. bind looks up each
 * view by resource id in source, casts it to the field's type and stores it on the target. It also
 * attaches a debouncing listener to each clickable view, and every listener forwards the click to
 * the target's single onClick. unbind later clears the same fields but leaves the listeners on
 * their views.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.RoundImageView;

public class RefundMoneyWaitActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.refund.RefundMoneyWaitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails during bind with the
    // quoted description when the id is absent from the layout, so binding needs every one of
    // these ids to be present.
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_status_tips, "field 'tvStatusTips'");
    target.tvStatusTips = finder.castView(view, R.id.refund_money_wait_status_tips, "field 'tvStatusTips'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_goods_container, "field 'vGoodsContainer'");
    // vGoodsContainer is a plain View field, so the found view is stored as is, without a cast.
    target.vGoodsContainer = view;
    view = finder.findRequiredView(source, R.id.refund_money_wait_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.refund_money_wait_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.refund_money_wait_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_goods_price_total, "field 'tvGoodsPriceTotal'");
    target.tvGoodsPriceTotal = finder.castView(view, R.id.refund_money_wait_goods_price_total, "field 'tvGoodsPriceTotal'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_goods_desc1, "field 'tvGoodsDesc1'");
    target.tvGoodsDesc1 = finder.castView(view, R.id.refund_money_wait_goods_desc1, "field 'tvGoodsDesc1'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_goods_desc2, "field 'tvGoodsDesc2'");
    target.tvGoodsDesc2 = finder.castView(view, R.id.refund_money_wait_goods_desc2, "field 'tvGoodsDesc2'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.refund_money_wait_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.refund_money_wait_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_orderno, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.refund_money_wait_orderno, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.refund_money_wait_datetime, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.refund_money_wait_datetime, "field 'tvDateTime'");
    // This view is both a field and a click source, so its lookup description names both. The cast
    // on the next line uses the field-only text for its error message.
    view = finder.findRequiredView(source, R.id.refund_money_wait_express, "field 'tvExpress' and method 'onClick'");
    target.tvExpress = finder.castView(view, R.id.refund_money_wait_express, "field 'tvExpress'");
    // The DebouncingOnClickListener drops rapid repeated clicks. It passes the clicked view
    // through so that onClick can pick its case by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_wait_goods_icon, "field 'refundMoneyWaitGoodsIcon'");
    target.refundMoneyWaitGoodsIcon = finder.castView(view, R.id.refund_money_wait_goods_icon, "field 'refundMoneyWaitGoodsIcon'");
    // The back, call, service and copy views are bound only for clicks. No field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_wait_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_wait_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_wait_order_sn_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls, in the same order, every field that bind assigned, so the target no longer holds its
    // views. It needs the same target object that bind filled.
    target.tvTitle = null;
    target.tvStatusTips = null;
    target.vGoodsContainer = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceTotal = null;
    target.tvGoodsDesc1 = null;
    target.tvGoodsDesc2 = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvOrderNo = null;
    target.tvDateTime = null;
    target.tvExpress = null;
    target.refundMoneyWaitGoodsIcon = null;
  }
}
