/*
 * Binds the refund-detail screen's views to RefundStoreAgreeActivity through ButterKnife's
 * ViewBinder contract. bind looks up each view by id in the given source, stores it in the
 * matching field of the target, and for six ids attaches a click listener that forwards to
 * target.onClick. unbind clears only the fields that bind filled, so the activity keeps no view
 * references after it is torn down. bind must run before the activity reads any of these fields.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.RoundImageView;

public class RefundStoreAgreeActivity$$ViewBinder<T extends RefundStoreAgreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is set on the view found by the
    // lookup just before it.
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field so the error points to it.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.refund_store_agree_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.refund_store_agree_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.refund_store_agree_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_goods_container, "field 'vGoodsContainer'");
    // No cast is needed here because vGoodsContainer is declared as a plain View.
    target.vGoodsContainer = view;
    view = finder.findRequiredView(source, R.id.refund_store_agree_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.refund_store_agree_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.refund_store_agree_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_goods_price_total, "field 'tvGoodsPriceTotal'");
    target.tvGoodsPriceTotal = finder.castView(view, R.id.refund_store_agree_goods_price_total, "field 'tvGoodsPriceTotal'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_goods_desc1, "field 'tvGoodsDesc1'");
    target.tvGoodsDesc1 = finder.castView(view, R.id.refund_store_agree_goods_desc1, "field 'tvGoodsDesc1'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_goods_desc2, "field 'tvGoodsDesc2'");
    target.tvGoodsDesc2 = finder.castView(view, R.id.refund_store_agree_goods_desc2, "field 'tvGoodsDesc2'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.refund_store_agree_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.refund_store_agree_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_orderno, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.refund_store_agree_orderno, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_datetime, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.refund_store_agree_datetime, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.refund_store_agree_goods_icon, "field 'refundStoreAgreeGoodsIcon'");
    target.refundStoreAgreeGoodsIcon = finder.castView(view, R.id.refund_store_agree_goods_icon, "field 'refundStoreAgreeGoodsIcon'");
    // The description mentions both the field and onClick because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_contract_seller, "field 'tvContractSeller' and method 'onClick'");
    target.tvContractSeller = finder.castView(view, R.id.tv_contract_seller, "field 'tvContractSeller'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on this button reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle_refund, "field 'tvCancleRefund' and method 'onClick'");
    target.tvCancleRefund = finder.castView(view, R.id.tv_cancle_refund, "field 'tvCancleRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the three ids below have no field, so they are looked up only to attach
    // the onClick listener and are absent from unbind.
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_store_agree_express, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_store_agree_address_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_store_agree_order_sn_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the seventeen fields that bind assigned; the click listeners stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvAddress = null;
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
    target.refundStoreAgreeGoodsIcon = null;
    target.tvContractSeller = null;
    target.tvCancleRefund = null;
  }
}
