/*
 * Connects WaitPayDetailActivity to its layout. bind finds each view by resource id, casts it to
 * the declared field type and stores it on the target. It attaches click handling to the back
 * view, the menu view and the pay button, all routed to the target's single onClick. unbind nulls
 * the same fourteen fields.
 */
package com.garbezo.xiaoba.life.carmodule.garage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class WaitPayDetailActivity$$ViewBinder<T extends WaitPayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is overwritten by each lookup, so a listener must be set on it before the
    // following findRequiredView.
    View view;
    // A missing id throws from findRequiredView, and the quoted text names the field and handler
    // so the failure message identifies the layout entry.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView fails if the found view is not the field's declared type, for example if rl_back
    // stopped being a RelativeLayout in the layout.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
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
    view = finder.findRequiredView(source, R.id.tv_youhui_type, "field 'tvYouhuiType'");
    target.tvYouhuiType = finder.castView(view, R.id.tv_youhui_type, "field 'tvYouhuiType'");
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
    // The pay button is the third view sharing onClick; the target tells the three apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btn_goto_pay, "field 'btnGotoPay' and method 'onClick'");
    target.btnGotoPay = finder.castView(view, R.id.btn_goto_pay, "field 'btnGotoPay'");
    // Debouncing keeps a quick double tap from reaching onClick twice, which for this button would
    // open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    target.tvOrderCarColor = finder.castView(view, R.id.tv_order_car_color, "field 'tvOrderCarColor'");
    view = finder.findRequiredView(source, R.id.tv_pre_sale_phone, "field 'tvPreSalePhone'");
    target.tvPreSalePhone = finder.castView(view, R.id.tv_pre_sale_phone, "field 'tvPreSalePhone'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  @Override
  public void unbind(T target) {
    // Called from ButterKnife.unbind in the activity's onDestroy; the fourteen assignments mirror
    // bind one for one, so fields added there need clearing here.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlRightMenuIcon = null;
    target.tvYouhuiType = null;
    target.tvCarName = null;
    target.tvPlace = null;
    target.tvBuyerName = null;
    target.tvIdCardNumber = null;
    target.tvPhoneNumber = null;
    target.tvPayDingjin = null;
    target.btnGotoPay = null;
    target.tvOrderCarColor = null;
    target.tvPreSalePhone = null;
    target.tvRemark = null;
  }
}
