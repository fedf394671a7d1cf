/*
 * Attaches MyAllOrderActivity's views to its fields and routes their clicks to one handler. bind
 * looks up each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. For the thirteen clickable rows it also sets a listener that forwards
 * to the target's single onClick, which then dispatches on the view id. unbind clears the same
 * twenty fields, so it belongs after bind, and the target's fields are null afterward.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * The bound T lets this binder serve MyAllOrderActivity or any subclass, and every write goes
 * through T so it reaches the package-visible fields declared in the activity.
 */
public class MyAllOrderActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.more.MyAllOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Needs the layout to be in place already, because every lookup here is required. A missing id
   * makes findRequiredView throw with the quoted description naming the field (and method). A view
   * of another widget type makes castView throw the same way, so binding stops at the first
   * mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener acts on whatever view was
    // found last, so a lookup and its listener must stay together in this order or the listener
    // lands on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_back_hint, "field 'topBarBackHint'");
    target.topBarBackHint = finder.castView(view, R.id.top_bar_back_hint, "field 'topBarBackHint'");
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'");
    // The description names both the field and onClick because this one view serves both bindings;
    // the text is only used in the failure message.
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap does not start the target screen twice. The clicked view p0 is passed through so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five number badges get no listener; they are only shown, hidden and filled by the
    // activity from server counts.
    view = finder.findRequiredView(source, R.id.text_number_1, "field 'textNumber1'");
    target.textNumber1 = finder.castView(view, R.id.text_number_1, "field 'textNumber1'");
    view = finder.findRequiredView(source, R.id.text_number_2, "field 'textNumber2'");
    target.textNumber2 = finder.castView(view, R.id.text_number_2, "field 'textNumber2'");
    view = finder.findRequiredView(source, R.id.text_number_3, "field 'textNumber3'");
    target.textNumber3 = finder.castView(view, R.id.text_number_3, "field 'textNumber3'");
    view = finder.findRequiredView(source, R.id.text_number_4, "field 'textNumber4'");
    target.textNumber4 = finder.castView(view, R.id.text_number_4, "field 'textNumber4'");
    view = finder.findRequiredView(source, R.id.text_number_5, "field 'textNumber5'");
    target.textNumber5 = finder.castView(view, R.id.text_number_5, "field 'textNumber5'");
    // This row and every later clickable row get their own listener instance, but each one calls
    // the same target.onClick, so the id switch there decides what happens.
    view = finder.findRequiredView(source, R.id.rl_order_oilcard, "field 'rlOrderOilcard' and method 'onClick'");
    target.rlOrderOilcard = finder.castView(view, R.id.rl_order_oilcard, "field 'rlOrderOilcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_taobao, "field 'rlOrderTaobao' and method 'onClick'");
    target.rlOrderTaobao = finder.castView(view, R.id.rl_order_taobao, "field 'rlOrderTaobao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_jd, "field 'rlOrderJd' and method 'onClick'");
    target.rlOrderJd = finder.castView(view, R.id.rl_order_jd, "field 'rlOrderJd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_car, "field 'rlOrderCar' and method 'onClick'");
    target.rlOrderCar = finder.castView(view, R.id.rl_order_car, "field 'rlOrderCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_airfare, "field 'rlOrderAirfare' and method 'onClick'");
    target.rlOrderAirfare = finder.castView(view, R.id.rl_order_airfare, "field 'rlOrderAirfare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_hotel, "field 'rlOrderHotel' and method 'onClick'");
    target.rlOrderHotel = finder.castView(view, R.id.rl_order_hotel, "field 'rlOrderHotel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_invest, "field 'rlOrderInvest' and method 'onClick'");
    target.rlOrderInvest = finder.castView(view, R.id.rl_order_invest, "field 'rlOrderInvest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wait_pay, "field 'rlWaitPay' and method 'onClick'");
    target.rlWaitPay = finder.castView(view, R.id.rl_wait_pay, "field 'rlWaitPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wait_send, "field 'rlWaitSend' and method 'onClick'");
    target.rlWaitSend = finder.castView(view, R.id.rl_wait_send, "field 'rlWaitSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wait_receive, "field 'rlWaitReceive' and method 'onClick'");
    target.rlWaitReceive = finder.castView(view, R.id.rl_wait_receive, "field 'rlWaitReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wait_comment, "field 'rlWaitComment' and method 'onClick'");
    target.rlWaitComment = finder.castView(view, R.id.rl_wait_comment, "field 'rlWaitComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = finder.castView(view, R.id.rl_service, "field 'rlService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views. The
   * target must not read these fields after this call.
   */
  @Override
  public void unbind(T target) {
    target.topBarBackHint = null;
    target.topBarTitle = null;
    target.rlMyOrder = null;
    target.textNumber1 = null;
    target.textNumber2 = null;
    target.textNumber3 = null;
    target.textNumber4 = null;
    target.textNumber5 = null;
    target.rlOrderOilcard = null;
    target.rlOrderTaobao = null;
    target.rlOrderJd = null;
    target.rlOrderCar = null;
    target.rlOrderAirfare = null;
    target.rlOrderHotel = null;
    target.rlOrderInvest = null;
    target.rlWaitPay = null;
    target.rlWaitSend = null;
    target.rlWaitReceive = null;
    target.rlWaitComment = null;
    target.rlService = null;
  }
}
