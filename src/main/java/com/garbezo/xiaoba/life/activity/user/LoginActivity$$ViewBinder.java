/*
 * Binds the login screen's views to the fields of a LoginActivity and routes their clicks to it.
 * bind looks up ten views in the source, stores six of them in the target's fields and gives all
 * ten a listener that calls target.onClick, which tells them apart by view id. unbind clears those
 * same six fields again, so it must run after bind and before the target is reused.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.CleanEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every listed view must exist; castView then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    // The description names both the field and the method because this view is stored and also
    // clicked; the later method-only entries have no field.
    view = finder.findRequiredView(source, R.id.top_bar_more_hint, "field 'mTvMoreHint' and method 'onClick'");
    target.mTvMoreHint = finder.castView(view, R.id.top_bar_more_hint, "field 'mTvMoreHint'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on a view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_UserName, "field 'mEtUserName' and method 'onClick'");
    target.mEtUserName = finder.castView(view, R.id.et_UserName, "field 'mEtUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_Password, "field 'mEtPassword' and method 'onClick'");
    target.mEtPassword = finder.castView(view, R.id.et_Password, "field 'mEtPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pass, "field 'mTvForgetPass' and method 'onClick'");
    target.mTvForgetPass = finder.castView(view, R.id.tv_forget_pass, "field 'mTvForgetPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last five views are only click targets: no field is kept for them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_log_report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six stored fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvMoreHint = null;
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mTvForgetPass = null;
  }
}
