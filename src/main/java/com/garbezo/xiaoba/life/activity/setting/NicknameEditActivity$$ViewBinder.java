/*
 * Binds the nickname screen's title, input and save button to NicknameEditActivity; save clicks
 * reach its onClick through a debouncing listener, and unbind clears the three fields.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.PatternEditText;

public class NicknameEditActivity$$ViewBinder<T extends NicknameEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing or retyped id throws here at bind time; bt_save is both
   * stored in mSave and wired for clicks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rt_input_name, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.rt_input_name, "field 'mInput'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'mSave' and method 'onClick'");
    target.mSave = finder.castView(view, R.id.bt_save, "field 'mSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mInput = null;
    target.mSave = null;
  }
}
