/*
 * Connects ScanCodeActivity's annotated view fields and its click handler to views in an inflated
 * layout, following ButterKnife's ViewBinder contract. bind looks up each id through the Finder,
 * casts the view to the field's type and stores it on the target, then wires the finish button;
 * unbind drops the field references afterwards.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class ScanCodeActivity$$ViewBinder<T extends ScanCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'iv_State'");
    target.iv_State = finder.castView(view, R.id.iv_state, "field 'iv_State'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_xaiofei_count, "field 'etXaiofeiCount'");
    target.etXaiofeiCount = finder.castView(view, R.id.et_xaiofei_count, "field 'etXaiofeiCount'");
    view = finder.findRequiredView(source, R.id.tv_get_weibi, "field 'tvGetWeibi'");
    target.tvGetWeibi = finder.castView(view, R.id.tv_get_weibi, "field 'tvGetWeibi'");
    view = finder.findRequiredView(source, R.id.can_get_jifen, "field 'canGetJifen'");
    target.canGetJifen = finder.castView(view, R.id.can_get_jifen, "field 'canGetJifen'");
    view = finder.findRequiredView(source, R.id.tv_money_account, "field 'tvMoneyAccount'");
    target.tvMoneyAccount = finder.castView(view, R.id.tv_money_account, "field 'tvMoneyAccount'");
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    // Repeated clicks arriving together are filtered, then the view is forwarded to the target's
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven view fields are nulled; the click listener stays attached to the tv_finish
   * view.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.iv_State = null;
    target.tvName = null;
    target.etXaiofeiCount = null;
    target.tvGetWeibi = null;
    target.canGetJifen = null;
    target.tvMoneyAccount = null;
  }
}
