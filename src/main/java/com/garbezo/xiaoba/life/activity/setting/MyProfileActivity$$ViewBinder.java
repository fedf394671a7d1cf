/*
 * Connects MyProfileActivity's views to its fields. bind finds each view by id in source, casts
 * the text and image views to their declared types and stores container views as plain View.
 * Clicks on the avatar row and the name row go to target.onClick through debouncing listeners.
 * unbind nulls all eleven view fields, which the activity's mName null check relies on to detect a
 * destroyed screen.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class MyProfileActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.setting.MyProfileActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted description names
   * the field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_user_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mUserId'");
    target.mUserId = finder.castView(view, R.id.tv_user_id, "field 'mUserId'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon'");
    target.mIvUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'");
    // The avatar row is both stored in mTlMyHead and made clickable, so one lookup serves the
    // field and the handler. DebouncingOnClickListener drops a tap that comes too soon after an
    // earlier one.
    view = finder.findRequiredView(source, R.id.rl_my_head, "field 'mTlMyHead' and method 'onClick'");
    target.mTlMyHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvUserName holds the name row container itself, typed View rather than TextView; the
    // visible name lives in mName.
    view = finder.findRequiredView(source, R.id.rl_my_name, "field 'mTvUserName' and method 'onClick'");
    target.mTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three container views are stored without a cast and get no listener here.
    view = finder.findRequiredView(source, R.id.profile_taobao_divider, "field 'taobaoDivider'");
    target.taobaoDivider = view;
    view = finder.findRequiredView(source, R.id.profile_taobao_container, "field 'taobaoLayout'");
    target.taobaoLayout = view;
    view = finder.findRequiredView(source, R.id.profile_jingdong_container, "field 'jingdongLayout'");
    target.jingdongLayout = view;
    view = finder.findRequiredView(source, R.id.tv_setting_wechat_name, "field 'tvSettingWechatName'");
    target.tvSettingWechatName = finder.castView(view, R.id.tv_setting_wechat_name, "field 'tvSettingWechatName'");
    view = finder.findRequiredView(source, R.id.tv_wx_status, "field 'tvWxStatus'");
    target.tvWxStatus = finder.castView(view, R.id.tv_wx_status, "field 'tvWxStatus'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mName = null;
    target.mUserId = null;
    target.mIvUserIcon = null;
    target.mTlMyHead = null;
    target.mTvUserName = null;
    target.taobaoDivider = null;
    target.taobaoLayout = null;
    target.jingdongLayout = null;
    target.tvSettingWechatName = null;
    target.tvWxStatus = null;
  }
}
