/*
 * Binds FindPassActivity's views for Butter Knife. bind finds each required id in source, casts it
 * into the activity's fields, and sends clicks on three views to the activity's onClick through
 * debouncing listeners: the get-code button, the finish button and the base layout. unbind nulls
 * the six fields set here. The layout must contain every id, because each lookup is required.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class FindPassActivity$$ViewBinder<T extends FindPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'mEtUserPhone'");
    target.mEtUserPhone = finder.castView(view, R.id.et_user_phone, "field 'mEtUserPhone'");
    view = finder.findRequiredView(source, R.id.et_user_code, "field 'mEtUserCode'");
    target.mEtUserCode = finder.castView(view, R.id.et_user_code, "field 'mEtUserCode'");
    // One lookup serves both the field and the listener, so the description names both uses for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.bt_get_check_code, "field 'mBtGetCheckCode' and method 'onClick'");
    target.mBtGetCheckCode = finder.castView(view, R.id.bt_get_check_code, "field 'mBtGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_password_conform, "field 'mEtPasswordConform'");
    target.mEtPasswordConform = finder.castView(view, R.id.et_password_conform, "field 'mEtPasswordConform'");
    // The finish button is only a click target, with no field stored.
    view = finder.findRequiredView(source, R.id.finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The base layout also routes to onClick, where tapping the background closes the keyboard.
    view = finder.findRequiredView(source, R.id.base_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared; the two views with listeners but no field need nothing here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mEtUserPhone = null;
    target.mEtUserCode = null;
    target.mBtGetCheckCode = null;
    target.mEtPassword = null;
    target.mEtPasswordConform = null;
  }
}
