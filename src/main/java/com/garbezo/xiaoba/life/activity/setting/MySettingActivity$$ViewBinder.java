/*
 * Connects the settings screen's layout views to MySettingActivity. bind looks up each required
 * view by id, stores it in the matching field on the target, and gives clickable ids a debouncing
 * listener that forwards to the target's single onClick. unbind clears the fields again but leaves
 * the listeners on the views, and ids bound only for clicks have no field to clear. bind must run
 * after the activity's content view is set, since every lookup is required.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class MySettingActivity$$ViewBinder<T extends MySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from source, and castView throws if the view
   * is not of the field's type. A layout change that drops or retypes one of these ids therefore
   * fails here at bind time. The string argument only names the field or method in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.top_bar_back_hint, "field 'mTvBackHint'");
    target.mTvBackHint = finder.castView(view, R.id.top_bar_back_hint, "field 'mTvBackHint'");
    view = finder.findRequiredView(source, R.id.login_state, "field 'mState' and method 'onClick'");
    target.mState = finder.castView(view, R.id.login_state, "field 'mState'");
    // The debouncing listener ignores further clicks on any debounced view until the main loop
    // runs the reset it posts, so a fast double tap is less likely to open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_wechat_name, "field 'tvWechatName'");
    target.tvWechatName = finder.castView(view, R.id.tv_setting_wechat_name, "field 'tvWechatName'");
    view = finder.findRequiredView(source, R.id.tv_setting_wechat_bind_state, "field 'tvWechatBindState'");
    target.tvWechatBindState = finder.castView(view, R.id.tv_setting_wechat_bind_state, "field 'tvWechatBindState'");
    view = finder.findRequiredView(source, R.id.update_had_new, "field 'updateHadNew'");
    target.updateHadNew = finder.castView(view, R.id.update_had_new, "field 'updateHadNew'");
    view = finder.findRequiredView(source, R.id.tv_setting_clear_hint, "field 'clearHint'");
    target.clearHint = finder.castView(view, R.id.tv_setting_clear_hint, "field 'clearHint'");
    view = finder.findRequiredView(source, R.id.rl_setting_safe_info, "field 'rlSettingSafeInfo' and method 'onClick'");
    target.rlSettingSafeInfo = finder.castView(view, R.id.rl_setting_safe_info, "field 'rlSettingSafeInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_secret, "field 'rlSettingSecret' and method 'onClick'");
    target.rlSettingSecret = finder.castView(view, R.id.rl_setting_secret, "field 'rlSettingSecret'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_status, "field 'tvWxStatus'");
    target.tvWxStatus = finder.castView(view, R.id.tv_wx_status, "field 'tvWxStatus'");
    // Rows from here down have no field, only a click listener, and onClick tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.rl_setting_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_notification, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting_log_report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the ten fields set in bind; after this, the activity's background callbacks see
   * clearHint as null and skip their UI update.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvBackHint = null;
    target.mState = null;
    target.tvWechatName = null;
    target.tvWechatBindState = null;
    target.updateHadNew = null;
    target.clearHint = null;
    target.rlSettingSafeInfo = null;
    target.rlSettingSecret = null;
    target.tvWxStatus = null;
  }
}
