/*
 * Connects the purchase-application detail screen's layout to its fields. bind finds each required
 * view by its ID in source, casts it and stores it on target. It attaches click forwarding to
 * target.onClick for the back button and the top-right menu. unbind sets the same thirteen fields
 * back to null.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class OrderApplyBuyDetailActivity$$ViewBinder<T extends OrderApplyBuyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Debouncing collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // From here on, views are stored without listeners; the activity fills them in setData.
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_buyer_name, "field 'tvBuyerName'");
    target.tvBuyerName = finder.castView(view, R.id.tv_buyer_name, "field 'tvBuyerName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    target.tvIdCardNumber = finder.castView(view, R.id.tv_id_card_number, "field 'tvIdCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_pay_dingjin, "field 'tvPayDingjin'");
    target.tvPayDingjin = finder.castView(view, R.id.tv_pay_dingjin, "field 'tvPayDingjin'");
    view = finder.findRequiredView(source, R.id.tv_youhui_type, "field 'tvYouhuiType'");
    target.tvYouhuiType = finder.castView(view, R.id.tv_youhui_type, "field 'tvYouhuiType'");
    view = finder.findRequiredView(source, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    target.tvOrderCarColor = finder.castView(view, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
    target.tvAfterSalePhone = finder.castView(view, R.id.tv_after_sale_phone, "field 'tvAfterSalePhone'");
    // The remark view is required as well; the activity writes to it through
    // StringUtils.notNullStr instead of passing the value straight to setText.
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.tvCarName = null;
    target.tvPlace = null;
    target.tvBuyerName = null;
    target.tvIdCardNumber = null;
    target.tvPhoneNumber = null;
    target.tvPayDingjin = null;
    target.tvYouhuiType = null;
    target.tvOrderCarColor = null;
    target.tvAfterSalePhone = null;
    target.tvRemark = null;
  }
}
