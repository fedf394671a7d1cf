/*
 * Connects the refund-detail screen's fields to views in its inflated layout, and routes six
 * clickable views to that screen's single onClick handler. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it on the target. It then
 * attaches a listener to each clickable view that hands the clicked view to onClick, which
 * switches on its id. unbind runs at teardown and clears every field that bind assigned.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.RoundImageView;

/**
 * The bound type is T extends the activity, so the code can write the activity's package-private
 * fields directly from this same package.
 */
public class RefundMoneyFinishActivity$$ViewBinder<T extends RefundMoneyFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is not in
    // the layout. A layout that drops any of these ids therefore fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_goods_container, "field 'vGoodsContainer'");
    // The goods container is declared as a plain View, so it is stored without a cast.
    target.vGoodsContainer = view;
    view = finder.findRequiredView(source, R.id.refund_money_finish_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.refund_money_finish_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.refund_money_finish_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_goods_price_total, "field 'tvGoodsPriceTotal'");
    target.tvGoodsPriceTotal = finder.castView(view, R.id.refund_money_finish_goods_price_total, "field 'tvGoodsPriceTotal'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_goods_desc1, "field 'tvGoodsDesc1'");
    target.tvGoodsDesc1 = finder.castView(view, R.id.refund_money_finish_goods_desc1, "field 'tvGoodsDesc1'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_goods_desc2, "field 'tvGoodsDesc2'");
    target.tvGoodsDesc2 = finder.castView(view, R.id.refund_money_finish_goods_desc2, "field 'tvGoodsDesc2'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.refund_money_finish_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.refund_money_finish_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_orderno, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.refund_money_finish_orderno, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_datetime, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.refund_money_finish_datetime, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.refund_money_finish_goods_icon, "field 'refundMoneyFinishGoodsIcon'");
    target.refundMoneyFinishGoodsIcon = finder.castView(view, R.id.refund_money_finish_goods_icon, "field 'refundMoneyFinishGoodsIcon'");
    // tv_delete_order is the only id that is both a field and a click source. Its description
    // names both uses, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onClick'");
    target.tvDeleteOrder = finder.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'");
    // The debouncing listener ignores further taps that arrive before the main thread re-enables
    // clicks. A quick double tap therefore reaches onClick once, for example when it would open
    // the delete alert.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This id and the four after it have no field, only a listener. The activity reaches these
    // views only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_finish_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_finish_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_finish_rebuy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_finish_order_sn_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field assigned in bind, so the activity stops holding view references once
   * ButterKnife.unbind runs in onDestroy.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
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
    target.refundMoneyFinishGoodsIcon = null;
    target.tvDeleteOrder = null;
  }
}
