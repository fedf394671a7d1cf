/*
 * Connects BuyCarDetailActivity's annotated view fields to the views of its inflated layout, and
 * routes the clicks of three of those views to its onClick. bind looks up each id in source
 * through the Finder, casts the view to the field's declared type and stores it on the target. The
 * back area, the right menu icon and the repayment-detail button also get a debouncing click
 * listener. unbind clears every field that bind set. The activity reaches these two methods by
 * calling ButterKnife.bind(this) after setContentView and ButterKnife.unbind(this) in onDestroy.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * The binder writes the target's fields directly, which compiles only because they are
 * package-visible and this class is in the same package.
 */
public class BuyCarDetailActivity$$ViewBinder<T extends BuyCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes bind fail at once,
   * with the quoted field description in the error, instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, so each listener must be attached before the next
    // findRequiredView call replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener filters rapid repeat clicks; p0 is the clicked view, whose id
    // onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only looked up and cast, and castView fails if a view is not of
    // the field's type, for example if tv_title were not a TextView.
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
    view = finder.findRequiredView(source, R.id.tv_love_car_name, "field 'tvLoveCarName'");
    target.tvLoveCarName = finder.castView(view, R.id.tv_love_car_name, "field 'tvLoveCarName'");
    view = finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'");
    target.tvBuyerName = finder.castView(view, R.id.tv_buyer_name, "field 'tvBuyerName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    target.tvIdCardNumber = finder.castView(view, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_only_car_price, "field 'tvOnlyCarPrice'");
    target.tvOnlyCarPrice = finder.castView(view, R.id.tv_only_car_price, "field 'tvOnlyCarPrice'");
    view = finder.findRequiredView(source, R.id.tv_daikuan_price, "field 'tvDaikuanPrice'");
    target.tvDaikuanPrice = finder.castView(view, R.id.tv_daikuan_price, "field 'tvDaikuanPrice'");
    view = finder.findRequiredView(source, R.id.tv_daikuan_time, "field 'tvDaikuanTime'");
    target.tvDaikuanTime = finder.castView(view, R.id.tv_daikuan_time, "field 'tvDaikuanTime'");
    view = finder.findRequiredView(source, R.id.tv_month_pay_price, "field 'tvMonthPayPrice'");
    target.tvMonthPayPrice = finder.castView(view, R.id.tv_month_pay_price, "field 'tvMonthPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_repayment_account, "field 'tvRepaymentAccount'");
    target.tvRepaymentAccount = finder.castView(view, R.id.tv_repayment_account, "field 'tvRepaymentAccount'");
    view = finder.findRequiredView(source, R.id.tv_repayment_starttime, "field 'tvRepaymentStarttime'");
    target.tvRepaymentStarttime = finder.castView(view, R.id.tv_repayment_starttime, "field 'tvRepaymentStarttime'");
    view = finder.findRequiredView(source, R.id.tv_repayment_endtime, "field 'tvRepaymentEndtime'");
    target.tvRepaymentEndtime = finder.castView(view, R.id.tv_repayment_endtime, "field 'tvRepaymentEndtime'");
    view = finder.findRequiredView(source, R.id.tv_half_buy_contract_number, "field 'tvHalfBuyContractNumber'");
    target.tvHalfBuyContractNumber = finder.castView(view, R.id.tv_half_buy_contract_number, "field 'tvHalfBuyContractNumber'");
    // The repayment-detail button is the third and last clickable view; from onClick it starts
    // another screen.
    view = finder.findRequiredView(source, R.id.btn_watch_repayment_detail, "field 'btnWatchRepaymentDetail' and method 'onClick'");
    target.btnWatchRepaymentDetail = finder.castView(view, R.id.btn_watch_repayment_detail, "field 'btnWatchRepaymentDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_youhui_type, "field 'tvYouhuiType'");
    target.tvYouhuiType = finder.castView(view, R.id.tv_youhui_type, "field 'tvYouhuiType'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_first_pay, "field 'tvFirstPay'");
    target.tvFirstPay = finder.castView(view, R.id.tv_first_pay, "field 'tvFirstPay'");
    view = finder.findRequiredView(source, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    target.tvOrderCarColor = finder.castView(view, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
    target.tvAfterSalePhone = finder.castView(view, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
  }

  /**
   * Nulls the same twenty-one fields that bind assigned, so any code that runs after onDestroy
   * must not touch them.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.tvLoveCarName = null;
    target.tvBuyerName = null;
    target.tvIdCardNumber = null;
    target.tvOnlyCarPrice = null;
    target.tvDaikuanPrice = null;
    target.tvDaikuanTime = null;
    target.tvMonthPayPrice = null;
    target.tvBankName = null;
    target.tvRepaymentAccount = null;
    target.tvRepaymentStarttime = null;
    target.tvRepaymentEndtime = null;
    target.tvHalfBuyContractNumber = null;
    target.btnWatchRepaymentDetail = null;
    target.tvYouhuiType = null;
    target.tvPlace = null;
    target.tvFirstPay = null;
    target.tvOrderCarColor = null;
    target.tvAfterSalePhone = null;
  }
}
