/*
 * Connects SecretSettingActivity's title, its three clickable rows and their three status labels
 * to views by id, and clears all seven fields on unbind. Each row gets a DebouncingOnClickListener
 * that passes the click to target.onClick. The debouncing ignores rapid repeated clicks, so a
 * double tap opens one screen.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class SecretSettingActivity$$ViewBinder<T extends SecretSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'");
    view = finder.findRequiredView(source, R.id.rl_setting_idcard, "field 'rlSettingIdcard' and method 'onClick'");
    target.rlSettingIdcard = finder.castView(view, R.id.rl_setting_idcard, "field 'rlSettingIdcard'");
    // All three rows call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_alipay, "field 'rlSettingAlipay' and method 'onClick'");
    target.rlSettingAlipay = finder.castView(view, R.id.rl_setting_alipay, "field 'rlSettingAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting_bankcard, "field 'rlSettingBankcard' and method 'onClick'");
    target.rlSettingBankcard = finder.castView(view, R.id.rl_setting_bankcard, "field 'rlSettingBankcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These status labels are only bound; they get no click listeners.
    view = finder.findRequiredView(source, R.id.tv_setting_idcard_auth_state, "field 'tvSettingIdcardAuthState'");
    target.tvSettingIdcardAuthState = finder.castView(view, R.id.tv_setting_idcard_auth_state, "field 'tvSettingIdcardAuthState'");
    view = finder.findRequiredView(source, R.id.tv_setting_alipay_bind_state, "field 'tvAlipayBindState'");
    target.tvAlipayBindState = finder.castView(view, R.id.tv_setting_alipay_bind_state, "field 'tvAlipayBindState'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_status, "field 'tvBankcardStatus'");
    target.tvBankcardStatus = finder.castView(view, R.id.tv_bankcard_status, "field 'tvBankcardStatus'");
  }

  /**
   * Nulls only the fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.topBarTitle = null;
    target.rlSettingIdcard = null;
    target.rlSettingAlipay = null;
    target.rlSettingBankcard = null;
    target.tvSettingIdcardAuthState = null;
    target.tvAlipayBindState = null;
    target.tvBankcardStatus = null;
  }
}
