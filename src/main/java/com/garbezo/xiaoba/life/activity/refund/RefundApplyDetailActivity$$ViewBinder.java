/*
 * Wires the refund detail screen's views into the activity. bind looks up each required view by
 * resource id in the given source and stores it in the matching field of the target. It also
 * attaches click listeners that all forward to the target's single onClick method. unbind clears
 * the same fifteen view fields so the activity no longer refers to them. bind must run before any
 * of those fields is read; the activity ensures this by calling ButterKnife.bind right after
 * setContentView.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.view.View;

import com.garbezo.xiaoba.life.R;

/**
 * The binder writes straight into the target's fields, so every bound field on
 * RefundApplyDetailActivity must stay non-private and keep the type that the cast here expects.
 */
public class RefundApplyDetailActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.refund.RefundApplyDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description, for example "field
   * 'tvTitle'", if the id is missing from the layout. A layout that drops any of these ids
   * therefore breaks the screen at bind time rather than later when the field is used.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_container, "field 'vGoodsContainer'");
    // No cast is needed here because vGoodsContainer is declared as a plain View. The other fields
    // go through castView, which converts to the field's declared TextView or RoundImageView type.
    target.vGoodsContainer = view;
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.refund_apply_detail_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.refund_apply_detail_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_price_total, "field 'tvGoodsPriceTotal'");
    target.tvGoodsPriceTotal = finder.castView(view, R.id.refund_apply_detail_goods_price_total, "field 'tvGoodsPriceTotal'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_desc1, "field 'tvGoodsDesc1'");
    target.tvGoodsDesc1 = finder.castView(view, R.id.refund_apply_detail_goods_desc1, "field 'tvGoodsDesc1'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_desc2, "field 'tvGoodsDesc2'");
    target.tvGoodsDesc2 = finder.castView(view, R.id.refund_apply_detail_goods_desc2, "field 'tvGoodsDesc2'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_state, "field 'tvGoodsState'");
    target.tvGoodsState = finder.castView(view, R.id.refund_apply_detail_goods_state, "field 'tvGoodsState'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.refund_apply_detail_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.refund_apply_detail_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_price_hope, "field 'tvPriceHope'");
    target.tvPriceHope = finder.castView(view, R.id.refund_apply_detail_price_hope, "field 'tvPriceHope'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.refund_apply_detail_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_orderno, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.refund_apply_detail_orderno, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_datetime, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.refund_apply_detail_datetime, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.refund_apply_detail_goods_icon, "field 'refundApplyDetailGoodsIcon'");
    target.refundApplyDetailGoodsIcon = finder.castView(view, R.id.refund_apply_detail_goods_icon, "field 'refundApplyDetailGoodsIcon'");
    // Five views share one handler: the back button, call, modify, cancel and order-number copy
    // all call target.onClick, and the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive too quickly after the previous one, so a
    // quick double tap produces one onClick call rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // p0 is the clicked view itself, whose id the activity's switch relies on to pick the
        // action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_apply_detail_call, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_apply_detail_modify, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_apply_detail_cancel, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_apply_detail_order_sn_copy, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fifteen view fields are nulled; the click listeners installed in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.vGoodsContainer = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceTotal = null;
    target.tvGoodsDesc1 = null;
    target.tvGoodsDesc2 = null;
    target.tvGoodsState = null;
    target.tvReason = null;
    target.tvType = null;
    target.tvPriceHope = null;
    target.tvDescribe = null;
    target.tvOrderNo = null;
    target.tvDateTime = null;
    target.refundApplyDetailGoodsIcon = null;
  }
}
