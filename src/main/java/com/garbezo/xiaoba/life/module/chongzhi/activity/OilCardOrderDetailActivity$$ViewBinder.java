/*
 * Connects the order-detail activity's fields to the views of its layout and attaches two click
 * targets to its onClick method. bind looks up each listed view by resource id through the Finder,
 * casts most of them to the field's declared type and stores them on the target; the two container
 * fields keep the plain View. unbind clears the same fields, so bind must run before the activity
 * touches them, and after unbind they are null again.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

/**
 * The type parameter accepts the activity or any subclass of it, so the same binder can fill
 * fields on either.
 */
public class OilCardOrderDetailActivity$$ViewBinder<T extends OilCardOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views; ButterKnife.bind(this) in the activity
   * passes the activity itself. Each id is looked up in turn, and the description string such as
   * "field 'tvTitle'" is what the Finder reports if a required view is missing, so a layout
   * lacking any of these ids stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.oil_card_order_provider, "field 'tvProvider'");
    target.tvProvider = finder.castView(view, R.id.oil_card_order_provider, "field 'tvProvider'");
    view = finder.findRequiredView(source, R.id.oil_card_order_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.oil_card_order_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.oil_card_order_promotion, "field 'tvPromotion'");
    target.tvPromotion = finder.castView(view, R.id.oil_card_order_promotion, "field 'tvPromotion'");
    view = finder.findRequiredView(source, R.id.oil_card_order_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.oil_card_order_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.oil_card_order_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.oil_card_order_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.oil_card_order_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.oil_card_order_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.oil_card_order_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.oil_card_order_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.oil_card_order_createtime, "field 'tvCreatetime'");
    target.tvCreatetime = finder.castView(view, R.id.oil_card_order_createtime, "field 'tvCreatetime'");
    view = finder.findRequiredView(source, R.id.oil_card_order_paytime, "field 'tvPaytime'");
    target.tvPaytime = finder.castView(view, R.id.oil_card_order_paytime, "field 'tvPaytime'");
    view = finder.findRequiredView(source, R.id.oil_card_order_recvtime, "field 'tvRecvtime'");
    target.tvRecvtime = finder.castView(view, R.id.oil_card_order_recvtime, "field 'tvRecvtime'");
    view = finder.findRequiredView(source, R.id.oil_card_order_activetime, "field 'tvActivetime'");
    target.tvActivetime = finder.castView(view, R.id.oil_card_order_activetime, "field 'tvActivetime'");
    view = finder.findRequiredView(source, R.id.oil_card_order_sn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.oil_card_order_sn, "field 'tvSn'");
    // The recharge-detail container is stored without castView because its field is a plain View;
    // the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.oil_card_order_recharge_detail_container, "field 'vRechargeDetailContainer'");
    target.vRechargeDetailContainer = view;
    view = finder.findRequiredView(source, R.id.oil_card_order_need_active, "field 'tvNeedActive'");
    target.tvNeedActive = finder.castView(view, R.id.oil_card_order_need_active, "field 'tvNeedActive'");
    // Like the recharge container, this one is kept as a plain View and is only shown or hidden by
    // the activity.
    view = finder.findRequiredView(source, R.id.oil_card_order_refund_container, "field 'vRefundContainer'");
    target.vRefundContainer = view;
    view = finder.findRequiredView(source, R.id.oil_card_order_refund_price, "field 'tvRefundPrice'");
    target.tvRefundPrice = finder.castView(view, R.id.oil_card_order_refund_price, "field 'tvRefundPrice'");
    view = finder.findRequiredView(source, R.id.oil_card_order_refund_credit, "field 'tvRefundCredit'");
    target.tvRefundCredit = finder.castView(view, R.id.oil_card_order_refund_credit, "field 'tvRefundCredit'");
    view = finder.findRequiredView(source, R.id.oil_card_order_refund_datetime, "field 'tvRefundDatetime'");
    target.tvRefundDatetime = finder.castView(view, R.id.oil_card_order_refund_datetime, "field 'tvRefundDatetime'");
    view = finder.findRequiredView(source, R.id.oil_card_order_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.oil_card_order_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.oil_card_order_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.oil_card_order_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.oil_card_order_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.oil_card_order_pay, "field 'btnPay'");
    // The back container and the copy control get no field. They are fetched only so a listener
    // can be attached, and both listeners forward to the same target.onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.top_bar_back_container, "method 'onClick'");
    // DebouncingOnClickListener passes a click on to doClick and drops clicks that arrive in quick
    // succession, so a double tap does not run onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.oil_card_order_order_sn_copy, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each view field that bind set, so the activity holds no view references after unbinding.
   * Only fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvProvider = null;
    target.tvStatus = null;
    target.tvPromotion = null;
    target.tvCardNumber = null;
    target.tvPrice = null;
    target.tvPeople = null;
    target.tvAddress = null;
    target.tvCreatetime = null;
    target.tvPaytime = null;
    target.tvRecvtime = null;
    target.tvActivetime = null;
    target.tvSn = null;
    target.vRechargeDetailContainer = null;
    target.tvNeedActive = null;
    target.vRefundContainer = null;
    target.tvRefundPrice = null;
    target.tvRefundCredit = null;
    target.tvRefundDatetime = null;
    target.listView = null;
    target.btnDelete = null;
    target.btnPay = null;
  }
}
