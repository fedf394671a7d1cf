/*
 * Links HuaFeiFragment's annotated fields to the views with matching ids in the given source. It
 * also sends clicks on the btn_chongzhi view to the fragment's onClick through a debouncing
 * listener. bind must run before the fragment uses these fields. unbind sets all seven back to
 * null, so fragment code that can run later has to check them for null.
 */
package com.garbezo.xiaoba.life.module.chongzhi.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class HuaFeiFragment$$ViewBinder<T extends HuaFeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.tv_phone_carrier, "field 'tvPhoneCarrier'");
    target.tvPhoneCarrier = finder.castView(view, R.id.tv_phone_carrier, "field 'tvPhoneCarrier'");
    view = finder.findRequiredView(source, R.id.tv_phone_nonsupport, "field 'tvPhoneNonsupport'");
    target.tvPhoneNonsupport = finder.castView(view, R.id.tv_phone_nonsupport, "field 'tvPhoneNonsupport'");
    view = finder.findRequiredView(source, R.id.recharge_phone, "field 'mRechargePhone'");
    target.mRechargePhone = finder.castView(view, R.id.recharge_phone, "field 'mRechargePhone'");
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'mBtnChongzhi' and method 'onClick'");
    target.mBtnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'mBtnChongzhi'");
    // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
  }

  /**
   * Clears only the field references; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.mEtNumber = null;
    target.tvPhoneCarrier = null;
    target.tvPhoneNonsupport = null;
    target.mRechargePhone = null;
    target.mBtnChongzhi = null;
    target.mTvPrice = null;
    target.mTvTotal = null;
  }
}
