/*
 * Binds ChangePassActivity's views for Butter Knife. bind looks up each required id in source,
 * casts it into the activity's package-visible fields, and sends clicks on the get-code and save
 * buttons to the activity's single onClick through debouncing listeners. unbind nulls the same six
 * fields. The activity calls ButterKnife.bind(this) after setContentView, so the ids must already
 * be in the inflated layout.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class ChangePassActivity$$ViewBinder<T extends ChangePassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'mEtCheckCode'");
    target.mEtCheckCode = finder.castView(view, R.id.et_check_code, "field 'mEtCheckCode'");
    // One lookup serves both the field and the listener, so the description names both uses for
    // the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.bt_get_check_code, "field 'mBtGetCheckCode' and method 'onClick'");
    target.mBtGetCheckCode = finder.castView(view, R.id.bt_get_check_code, "field 'mBtGetCheckCode'");
    // Debouncing drops a second click that arrives before the first is dispatched, which limits
    // duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    target.mEtConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
    // The save button is only a click target with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners stay on the views, which go away with the activity.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvNumber = null;
    target.mEtCheckCode = null;
    target.mBtGetCheckCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
  }
}
