/*
 * Connects the add-card form's views to the target's fields and makes each of them except the
 * title forward clicks to onClick. Each step finds a required view by id, casts it to the field's
 * declared type (EditText, BankCardEditText, CheckBox or TextView), stores it and attaches a
 * debouncing click listener. unbind nulls all nine fields. Because every lookup is required, bind
 * fails if the inflated layout lacks any of these ids.
 */
package com.garbezo.xiaoba.life.activity.bankcard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.BankCardEditText;

public class BankCardAddActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.bankcard.BankCardAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    // The description string names both the field and the method, so a failed lookup reports both
    // uses of this id. The same view object is then used for the field and for the listener.
    view = (View) finder.findRequiredView(source, R.id.choose_car_type, "field 'chooseCarType' and method 'onClick'");
    target.chooseCarType = finder.castView(view, R.id.choose_car_type, "field 'chooseCarType'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView returns the type of the target's field, BankCardEditText here. A layout view of
    // another type would fail at this cast rather than later.
    view = (View) finder.findRequiredView(source, R.id.et_bankcar_number, "field 'etBankcarNumber' and method 'onClick'");
    target.etBankcarNumber = finder.castView(view, R.id.et_bankcar_number, "field 'etBankcarNumber'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_car_name, "field 'etCarName' and method 'onClick'");
    target.etCarName = finder.castView(view, R.id.et_car_name, "field 'etCarName'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard' and method 'onClick'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onClick'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check box also forwards clicks. However, the target's onClick has no case for rbn_yes,
    // so a tap only toggles its checked state, which the finish button reads.
    view = (View) finder.findRequiredView(source, R.id.rbn_yes, "field 'rbnYes' and method 'onClick'");
    target.rbnYes = finder.castView(view, R.id.rbn_yes, "field 'rbnYes'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish button's click runs the whole validation chain in the target's onClick.
    view = (View) finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All nine fields are cleared, but the listeners stay attached to the views themselves.
    target.tvTitle = null;
    target.chooseCarType = null;
    target.etBankcarNumber = null;
    target.etCarName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.rbnYes = null;
    target.btnFinish = null;
    target.tvXieyi = null;
  }
}
