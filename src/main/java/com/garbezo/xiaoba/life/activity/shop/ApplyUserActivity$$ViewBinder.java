/*
 * Generated by ButterKnife for ApplyUserActivity. bind looks up each view by id in the source,
 * assigns it to the activity's field, and attaches click listeners that all call the activity's
 * single onClick(View). unbind clears the fields again. The activity calls ButterKnife.bind(this)
 * before touching any of these fields, so bind must run before the fields are read.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * The type parameter lets a subclass of ApplyUserActivity reuse this binder, because every access
 * goes through fields and methods declared on ApplyUserActivity.
 */
public class ApplyUserActivity$$ViewBinder<T extends ApplyUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and the
    // quoted text names the field or method in that error. castView then casts to the declared
    // field type.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_UserName, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_UserName, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    // The same looked-up view serves both the field and the click binding, so the listener is
    // attached to the exact instance stored in mEtCheckCode.
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'mEtCheckCode' and method 'onClick'");
    target.mEtCheckCode = finder.castView(view, R.id.et_check_code, "field 'mEtCheckCode'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_get_check_code, "field 'mBtGetCheckCode' and method 'onClick'");
    target.mBtGetCheckCode = finder.castView(view, R.id.bt_get_check_code, "field 'mBtGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    target.mEtConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.rbn_yes, "field 'mRbnYes' and method 'onClick'");
    target.mRbnYes = finder.castView(view, R.id.rbn_yes, "field 'mRbnYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onClick'");
    target.mBtnFinish = finder.castView(view, R.id.btn_finish, "field 'mBtnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_xieyi and tv_privacy have no field, only a click binding, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are reset to null. The listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mEtUserName = null;
    target.mEtNumber = null;
    target.mEtCheckCode = null;
    target.mBtGetCheckCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mRbnYes = null;
    target.mBtnFinish = null;
  }
}
