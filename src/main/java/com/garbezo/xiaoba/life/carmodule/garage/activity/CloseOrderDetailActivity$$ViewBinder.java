/*
 * Connects the closed-order activity's views to its fields and click handling. bind finds each
 * view by resource id in the source, casts it to the field's type and stores it on the target. The
 * back button, right menu icon and "watch other" button also get a debouncing listener that
 * forwards to target.onClick. unbind clears every field that bind set. bind must run only after
 * the activity's layout has been inflated, because every lookup is required.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class CloseOrderDetailActivity$$ViewBinder<T extends CloseOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any listed id makes binding fail at
   * once instead of leaving a null field. The quoted description string is used only as the text
   * of that failure message, naming the field and method the id was meant for.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, so a fast double tap on this view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same target.onClick, which tells the views apart by
        // the id of the clicked view, so the ids bound here must match the cases in that switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_reason, "field 'tvCloseReason'");
    target.tvCloseReason = finder.castView(view, R.id.tv_close_reason, "field 'tvCloseReason'");
    view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
    target.tvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'");
    view = finder.findRequiredView(source, R.id.tv_refund_way, "field 'tvRefundWay'");
    target.tvRefundWay = finder.castView(view, R.id.tv_refund_way, "field 'tvRefundWay'");
    view = finder.findRequiredView(source, R.id.tv_close_time, "field 'tvCloseTime'");
    target.tvCloseTime = finder.castView(view, R.id.tv_close_time, "field 'tvCloseTime'");
    view = finder.findRequiredView(source, R.id.tv_youhui_type, "field 'tvYouhuiType'");
    target.tvYouhuiType = finder.castView(view, R.id.tv_youhui_type, "field 'tvYouhuiType'");
    view = finder.findRequiredView(source, R.id.tv_love_car_name, "field 'tvLoveCarName'");
    target.tvLoveCarName = finder.castView(view, R.id.tv_love_car_name, "field 'tvLoveCarName'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'");
    target.tvBuyerName = finder.castView(view, R.id.tv_buyer_name, "field 'tvBuyerName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    target.tvIdCardNumber = finder.castView(view, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_pay_dingjin, "field 'tvPayDingjin'");
    target.tvPayDingjin = finder.castView(view, R.id.tv_pay_dingjin, "field 'tvPayDingjin'");
    // Same pattern as the other clickable views: bind the field first, then attach the forwarding
    // listener to the same view object.
    view =(View) finder.findRequiredView(source, R.id.btn_watch_other, "field 'btnWatchOther' and method 'onClick'");
    target.btnWatchOther = finder.castView(view, R.id.btn_watch_other, "field 'btnWatchOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    target.tvOrderCarColor = finder.castView(view, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
    target.tvAfterSalePhone = finder.castView(view, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.ll_close_reason, "field 'llCloseReason'");
    target.llCloseReason = finder.castView(view, R.id.ll_close_reason, "field 'llCloseReason'");
    // viewlineClose is declared as a plain View, so the found view is stored directly without
    // castView.
    view = finder.findRequiredView(source, R.id.viewline_close, "field 'viewlineClose'");
    target.viewlineClose = view;
  }

  /**
   * Nulls the same 19 fields that bind assigned, so the activity no longer holds its views after
   * destruction; any new bound field needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.tvCloseReason = null;
    target.tvRefundMoney = null;
    target.tvRefundWay = null;
    target.tvCloseTime = null;
    target.tvYouhuiType = null;
    target.tvLoveCarName = null;
    target.tvPlace = null;
    target.tvBuyerName = null;
    target.tvIdCardNumber = null;
    target.tvPayDingjin = null;
    target.btnWatchOther = null;
    target.tvOrderCarColor = null;
    target.tvAfterSalePhone = null;
    target.tvRemark = null;
    target.llCloseReason = null;
    target.viewlineClose = null;
  }
}
