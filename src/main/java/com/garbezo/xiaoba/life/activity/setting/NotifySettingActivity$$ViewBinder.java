/*
 * Binds the notification screen's title, status label and hint to NotifySettingActivity. The
 * enable row, which has no field, is wired to its onClick through a debouncing listener.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class NotifySettingActivity$$ViewBinder<T extends NotifySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so the layout must contain all four or bind throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.setting_notify_enable_status, "field 'settingNotifyEnableStatus'");
    target.settingNotifyEnableStatus = finder.castView(view, R.id.setting_notify_enable_status, "field 'settingNotifyEnableStatus'");
    view = finder.findRequiredView(source, R.id.setting_notify_enable_hint, "field 'settingNotifyEnableHint'");
    target.settingNotifyEnableHint = finder.castView(view, R.id.setting_notify_enable_hint, "field 'settingNotifyEnableHint'");
    view = finder.findRequiredView(source, R.id.setting_notify_enable_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the row's click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.settingNotifyEnableStatus = null;
    target.settingNotifyEnableHint = null;
  }
}
