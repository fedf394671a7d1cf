/*
 * Connects the refund detail activity's view fields and click handling to its layout. bind looks
 * up each required view in source through the Finder, casts it to the field's type and stores it
 * on the target. It then attaches debounced click listeners that all forward to the target's
 * single onClick. unbind nulls the same fields again so the target stops holding the views, but
 * the listeners stay on the views. bind must run before the target reads any of these fields.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.RoundImageView;

/**
 * T is bounded by the activity type, so a subclass of it can reuse this binder for its inherited
 * fields.
 */
public class RefundGoodsSentActivity$$ViewBinder<T extends RefundGoodsSentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before the next
    // assignment or listener.
    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // absent from source, so a layout without any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    // castView converts the found view to the field's declared type, and a type mismatch also
    // fails with the quoted description.
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.refund_goods_sent_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.refund_goods_sent_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.refund_goods_sent_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_goods_container, "field 'vGoodsContainer'");
    // The goods container field is a plain View, so it is stored without a cast.
    target.vGoodsContainer = view;
    view = finder.findRequiredView(source, R.id.refund_goods_sent_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.refund_goods_sent_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.refund_goods_sent_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_goods_price_total, "field 'tvGoodsPriceTotal'");
    target.tvGoodsPriceTotal = finder.castView(view, R.id.refund_goods_sent_goods_price_total, "field 'tvGoodsPriceTotal'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_goods_desc1, "field 'tvGoodsDesc1'");
    target.tvGoodsDesc1 = finder.castView(view, R.id.refund_goods_sent_goods_desc1, "field 'tvGoodsDesc1'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_goods_desc2, "field 'tvGoodsDesc2'");
    target.tvGoodsDesc2 = finder.castView(view, R.id.refund_goods_sent_goods_desc2, "field 'tvGoodsDesc2'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.refund_goods_sent_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.refund_goods_sent_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_orderno, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.refund_goods_sent_orderno, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_datetime, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.refund_goods_sent_datetime, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.refund_goods_sent_goods_icon, "field 'refundGoodsSentGoodsIcon'");
    target.refundGoodsSentGoodsIcon = finder.castView(view, R.id.refund_goods_sent_goods_icon, "field 'refundGoodsSentGoodsIcon'");
    // From here on each id gets a listener instead of a field; the description names the method
    // only for the error message.
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // Each of the six listeners calls the same onClick, which tells the buttons apart by
          // view id.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.refund_goods_sent_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.refund_goods_sent_express_modify, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.refund_goods_sent_express_detail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.refund_goods_sent_address_copy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.refund_goods_sent_order_sn_copy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the fifteen view fields are cleared here; the click listeners set in bind are not
   * removed.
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
    target.refundGoodsSentGoodsIcon = null;
  }
}
