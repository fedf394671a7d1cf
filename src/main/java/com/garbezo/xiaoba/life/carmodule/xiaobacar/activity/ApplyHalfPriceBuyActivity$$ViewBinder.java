/*
 * Connects the views of ApplyHalfPriceBuyActivity's layout to its fields and sends their clicks to
 * its onClick method. bind finds each id under the source through the ButterKnife finder and casts
 * it into the matching target field. For the clickable ids it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind then sets every one of those
 * fields back to null. bind must run after the activity's content view is set, because
 * findRequiredView fails when an id is not present.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * T is bounded by ApplyHalfPriceBuyActivity, so each field assigned below and onClick must stay
 * reachable from this package, which means they cannot be private.
 */
public class ApplyHalfPriceBuyActivity$$ViewBinder<T extends ApplyHalfPriceBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to the finder only name the field or method that needed the
   * view, so a missing or wrongly typed view reports which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single `view` local is reused for every lookup, so each listener must be attached right
    // after its own findRequiredView and before `view` is reassigned.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener lets only the first of several rapid taps reach doClick, so
    // target.onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are never clicked (title, input fields, labels) are only cast and stored, with no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_card_number, "field 'etIdCardNumber'");
    target.etIdCardNumber = finder.castView(view, R.id.et_id_card_number, "field 'etIdCardNumber'");
    view = finder.findRequiredView(source, R.id.et_telephone_number, "field 'etTelephoneNumber'");
    target.etTelephoneNumber = finder.castView(view, R.id.et_telephone_number, "field 'etTelephoneNumber'");
    view = finder.findRequiredView(source, R.id.rl_place, "field 'rlPlace' and method 'onClick'");
    target.rlPlace = finder.castView(view, R.id.rl_place, "field 'rlPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon' and method 'onClick'");
    target.rlRightMenuIcon = finder.castView(view, R.id.rl_right_menu_icon, "field 'rlRightMenuIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol' and method 'onClick'");
    target.tvRegisterProtocol = finder.castView(view, R.id.tv_register_protocol, "field 'tvRegisterProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_half_detail, "field 'cbHalfDetail' and method 'onClick'");
    target.cbHalfDetail = finder.castView(view, R.id.cb_half_detail, "field 'cbHalfDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_full_detail, "field 'cbFullDetail' and method 'onClick'");
    target.cbFullDetail = finder.castView(view, R.id.cb_full_detail, "field 'cbFullDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_place, "field 'tvSelectPlace'");
    target.tvSelectPlace = finder.castView(view, R.id.tv_select_place, "field 'tvSelectPlace'");
    // The two price images are clickable like the other ids and forward to the same onClick, whose
    // switch on view id decides what a click does.
    view = finder.findRequiredView(source, R.id.checkbox_full_price, "field 'checkboxFullPrice' and method 'onClick'");
    target.checkboxFullPrice = finder.castView(view, R.id.checkbox_full_price, "field 'checkboxFullPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_half_price, "field 'checkboxHalfPrice' and method 'onClick'");
    target.checkboxHalfPrice = finder.castView(view, R.id.checkbox_half_price, "field 'checkboxHalfPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_agree, "field 'checkboxAgree' and method 'onClick'");
    target.checkboxAgree = finder.castView(view, R.id.checkbox_agree, "field 'checkboxAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_dingjin, "field 'btnPayDingjin' and method 'onClick'");
    target.btnPayDingjin = finder.castView(view, R.id.btn_pay_dingjin, "field 'btnPayDingjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three bindings are plain fields: the car name label, the color input and the remark
    // input.
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.et_car_color, "field 'etCarColor'");
    target.etCarColor = finder.castView(view, R.id.et_car_color, "field 'etCarColor'");
    view = finder.findRequiredView(source, R.id.et_buy_car_remark, "field 'etBuyCarRemark'");
    target.etBuyCarRemark = finder.castView(view, R.id.et_buy_car_remark, "field 'etBuyCarRemark'");
  }

  /**
   * unbind only clears the fields set in bind and does not remove the click listeners, so the
   * activity's view references are released while the views keep their listeners.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etIdCardNumber = null;
    target.etTelephoneNumber = null;
    target.rlPlace = null;
    target.rlRightMenuIcon = null;
    target.tvRegisterProtocol = null;
    target.cbHalfDetail = null;
    target.cbFullDetail = null;
    target.tvAgree = null;
    target.tvSelectPlace = null;
    target.checkboxFullPrice = null;
    target.checkboxHalfPrice = null;
    target.checkboxAgree = null;
    target.btnPayDingjin = null;
    target.tvCarName = null;
    target.etCarColor = null;
    target.etBuyCarRemark = null;
  }
}
