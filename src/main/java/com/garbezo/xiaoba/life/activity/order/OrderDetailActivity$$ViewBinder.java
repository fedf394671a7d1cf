/*
 * Connects OrderDetailActivity's view fields to the views in its layout and sets up its click
 * handling. bind looks up each id in source through the Finder. Where the field is narrower than
 * View it casts the view, then stores it on the target. Two of the views also get debounced click
 * listeners that forward to the target's onClick. unbind clears the same fields so the activity
 * stops holding those views; the listeners already set on the views stay in place.
 */
package com.garbezo.xiaoba.life.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * T is bounded by OrderDetailActivity so bind and unbind can write that class's fields directly.
 * Each field touched here must therefore stay non-private in the activity.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source. Every view bound here must therefore exist in the layout the activity sets before
    // binding; the quoted text only feeds that error message.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    // castView converts the found view to the field's declared type, TextView here, and reports
    // the same field description if the view is of another class.
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_address_container, "field 'vAddressContainer'");
    // Fields declared as plain View take the found view as it is, with no cast step.
    target.vAddressContainer = view;
    view = finder.findRequiredView(source, R.id.ll_contact_container, "field 'vContactContainer'");
    target.vContactContainer = view;
    view = finder.findRequiredView(source, R.id.v_contact_divider, "field 'vContactDivider'");
    target.vContactDivider = view;
    view = finder.findRequiredView(source, R.id.iv_dressed_icon, "field 'ivDressedIcon'");
    target.ivDressedIcon = finder.castView(view, R.id.iv_dressed_icon, "field 'ivDressedIcon'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.order_item_goods_list, "field 'orderItemGoodsList'");
    target.orderItemGoodsList = finder.castView(view, R.id.order_item_goods_list, "field 'orderItemGoodsList'");
    view = finder.findRequiredView(source, R.id.all_price, "field 'allPrice'");
    target.allPrice = finder.castView(view, R.id.all_price, "field 'allPrice'");
    view = finder.findRequiredView(source, R.id.all_weibi, "field 'allWeibi'");
    target.allWeibi = finder.castView(view, R.id.all_weibi, "field 'allWeibi'");
    view = finder.findRequiredView(source, R.id.all_youhui, "field 'allYouhui'");
    target.allYouhui = finder.castView(view, R.id.all_youhui, "field 'allYouhui'");
    view = finder.findRequiredView(source, R.id.tv_yunfei_price, "field 'tvYunfeiPrice'");
    target.tvYunfeiPrice = finder.castView(view, R.id.tv_yunfei_price, "field 'tvYunfeiPrice'");
    view = finder.findRequiredView(source, R.id.tv_numberorder_list, "field 'tvNumberorderList'");
    target.tvNumberorderList = finder.castView(view, R.id.tv_numberorder_list, "field 'tvNumberorderList'");
    view = finder.findRequiredView(source, R.id.back_coin, "field 'backCoin'");
    target.backCoin = finder.castView(view, R.id.back_coin, "field 'backCoin'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_daifu, "field 'tvDaifu'");
    target.tvDaifu = finder.castView(view, R.id.tv_daifu, "field 'tvDaifu'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.real_pay_hint, "field 'realPayHint'");
    target.realPayHint = finder.castView(view, R.id.real_pay_hint, "field 'realPayHint'");
    view = finder.findRequiredView(source, R.id.real_pay, "field 'realPay'");
    target.realPay = finder.castView(view, R.id.real_pay, "field 'realPay'");
    view = finder.findRequiredView(source, R.id.activity_affirm_order, "field 'activityAffirmOrder'");
    target.activityAffirmOrder = view;
    view = finder.findRequiredView(source, R.id.chat_with_seller, "field 'chatWithSeller'");
    target.chatWithSeller = view;
    view = finder.findRequiredView(source, R.id.call_store, "field 'callLayout'");
    target.callLayout = view;
    view = finder.findRequiredView(source, R.id.controling_layout, "field 'controling_layout'");
    target.controling_layout = view;
    view = finder.findRequiredView(source, R.id.tv_order_state_detail, "field 'tvOrderStateDetail'");
    target.tvOrderStateDetail = finder.castView(view, R.id.tv_order_state_detail, "field 'tvOrderStateDetail'");
    // This id is used both as a field and as a click source, so the lookup description names both
    // uses, and the same view gets a listener just below.
    view = finder.findRequiredView(source, R.id.btn_edit_Logistics_info, "field 'btnEditLogisticsInfo' and method 'onClick'");
    target.btnEditLogisticsInfo = finder.castView(view, R.id.btn_edit_Logistics_info, "field 'btnEditLogisticsInfo'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens the logistics editor
    // only once. doClick passes the view to the activity's onClick, which dispatches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sendtime_container, "field 'sendtimeContainer'");
    target.sendtimeContainer = view;
    view = finder.findRequiredView(source, R.id.tv_sendtime_content, "field 'tvSendtime'");
    target.tvSendtime = finder.castView(view, R.id.tv_sendtime_content, "field 'tvSendtime'");
    view = finder.findRequiredView(source, R.id.tv_imusername, "field 'tvImusername'");
    target.tvImusername = finder.castView(view, R.id.tv_imusername, "field 'tvImusername'");
    // The copy button has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_order_sn_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same set of fields that bind assigns. A field added to bind needs a matching line
   * here, or the activity keeps holding that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.vAddressContainer = null;
    target.vContactContainer = null;
    target.vContactDivider = null;
    target.ivDressedIcon = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvStoreName = null;
    target.orderItemGoodsList = null;
    target.allPrice = null;
    target.allWeibi = null;
    target.allYouhui = null;
    target.tvYunfeiPrice = null;
    target.tvNumberorderList = null;
    target.backCoin = null;
    target.tvOrderTime = null;
    target.tvDaifu = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.realPayHint = null;
    target.realPay = null;
    target.activityAffirmOrder = null;
    target.chatWithSeller = null;
    target.callLayout = null;
    target.controling_layout = null;
    target.tvOrderStateDetail = null;
    target.btnEditLogisticsInfo = null;
    target.sendtimeContainer = null;
    target.tvSendtime = null;
    target.tvImusername = null;
  }
}
