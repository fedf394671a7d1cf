/*
 * Connects OilCardBindingActivity's six view fields to the views with matching IDs in source and
 * sends clicks on the back and commit views to target.onClick. bind must run before the activity
 * reads those fields, and unbind sets the same six fields back to null.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.BankCardEditText;

public class OilCardBindingActivity$$ViewBinder<T extends OilCardBindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the ID is absent, so each of these
    // views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so rapid
    // taps on back or commit usually reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView turns the found view into the field's declared type and fails with the field name
    // if the view has a different type.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.oil_card_add_shiyou, "field 'rbOilCardShiyou'");
    target.rbOilCardShiyou = finder.castView(view, R.id.oil_card_add_shiyou, "field 'rbOilCardShiyou'");
    view = finder.findRequiredView(source, R.id.oil_card_add_shihua, "field 'rbOilCardShihua'");
    target.rbOilCardShihua = finder.castView(view, R.id.oil_card_add_shihua, "field 'rbOilCardShihua'");
    view = finder.findRequiredView(source, R.id.oil_card_add_number, "field 'etOilCardNumber'");
    target.etOilCardNumber = finder.castView(view, R.id.oil_card_add_number, "field 'etOilCardNumber'");
    view = finder.findRequiredView(source, R.id.oil_card_add_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.oil_card_add_commit, "field 'tvCommit'");
    // The listener goes on the same view just stored as tvCommit, so the commit button and its
    // click handler cannot point at different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views after unbinding.
    target.rlBack = null;
    target.tvTitle = null;
    target.rbOilCardShiyou = null;
    target.rbOilCardShihua = null;
    target.etOilCardNumber = null;
    target.tvCommit = null;
  }
}
