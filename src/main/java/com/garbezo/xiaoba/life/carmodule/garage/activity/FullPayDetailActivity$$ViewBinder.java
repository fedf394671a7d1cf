/*
 * Connects the full-payment detail screen's layout to its fields. bind finds each required view by
 * its ID in source, casts it to the field's type and stores it on target. For the back button, the
 * top-right menu and the points-detail button, it also installs a click listener that forwards to
 * target.onClick. unbind sets those same sixteen fields back to null. bind must run after the
 * layout holding these IDs is in place, which is why the activity calls ButterKnife.bind right
 * after setContentView.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class FullPayDetailActivity$$ViewBinder<T extends FullPayDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an ID is absent from source, the finder throws, and the quoted
   * text names the field or method that needed it. Removing a view from the layout therefore fails
   * here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; it only has to hold the found view long enough to
    // attach a listener after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only stored; the activity fills them later in setActivityTitle
    // and setData.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_only_car_price, "field 'tvOnlyCarPrice'");
    target.tvOnlyCarPrice = finder.castView(view, R.id.tv_only_car_price, "field 'tvOnlyCarPrice'");
    view = finder.findRequiredView(source, R.id.tv_daikuan_price, "field 'tvDaikuanPrice'");
    target.tvDaikuanPrice = finder.castView(view, R.id.tv_daikuan_price, "field 'tvDaikuanPrice'");
    view = finder.findRequiredView(source, R.id.tv_fullpay_contract_number, "field 'tvFullpayContractNumber'");
    target.tvFullpayContractNumber = finder.castView(view, R.id.tv_fullpay_contract_number, "field 'tvFullpayContractNumber'");
    view = finder.findRequiredView(source, R.id.tv_points_number, "field 'tvPointsNumber'");
    target.tvPointsNumber = finder.castView(view, R.id.tv_points_number, "field 'tvPointsNumber'");
    // This is the third and last clickable view. Its ID also has to appear in the activity's
    // @OnClick list for the switch there to act on it.
    view = finder.findRequiredView(source, R.id.btn_watch_points_detail, "field 'btnWatchPointsDetail' and method 'onClick'");
    target.btnWatchPointsDetail = finder.castView(view, R.id.btn_watch_points_detail, "field 'btnWatchPointsDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first_pay, "field 'tvFirstPay'");
    target.tvFirstPay = finder.castView(view, R.id.tv_first_pay, "field 'tvFirstPay'");
    view = finder.findRequiredView(source, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    target.tvOrderCarColor = finder.castView(view, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
    target.tvAfterSalePhone = finder.castView(view, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
  }

  /**
   * After this runs, every bound field is null, so any later setData call on this target would
   * throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.tvYouhuiType = null;
    target.tvLoveCarName = null;
    target.tvPlace = null;
    target.tvBuyerName = null;
    target.tvIdCardNumber = null;
    target.tvOnlyCarPrice = null;
    target.tvDaikuanPrice = null;
    target.tvFullpayContractNumber = null;
    target.tvPointsNumber = null;
    target.btnWatchPointsDetail = null;
    target.tvFirstPay = null;
    target.tvOrderCarColor = null;
    target.tvAfterSalePhone = null;
  }
}
