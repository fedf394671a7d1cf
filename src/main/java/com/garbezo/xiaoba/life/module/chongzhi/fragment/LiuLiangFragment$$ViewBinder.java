/*
 * Binds the views of LiuLiangFragment's layout to its fields by resource id and wires the recharge
 * button to the fragment's onClick handler. bind must run on an inflated layout before the fields
 * are used, and unbind later nulls every field that bind set.
 */
package com.garbezo.xiaoba.life.module.chongzhi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class LiuLiangFragment$$ViewBinder<T extends LiuLiangFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the source layout,
    // so every one of these views must exist in it.
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.tv_phone_carrier, "field 'tvPhoneCarrier'");
    target.tvPhoneCarrier = finder.castView(view, R.id.tv_phone_carrier, "field 'tvPhoneCarrier'");
    view = finder.findRequiredView(source, R.id.tv_phone_nonsupport, "field 'tvPhoneNonsupport'");
    target.tvPhoneNonsupport = finder.castView(view, R.id.tv_phone_nonsupport, "field 'tvPhoneNonsupport'");
    view = finder.findRequiredView(source, R.id.recharge_flow, "field 'mRechargeFlow'");
    target.mRechargeFlow = finder.castView(view, R.id.recharge_flow, "field 'mRechargeFlow'");
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'mBtnChongzhi' and method 'onClick'");
    target.mBtnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'mBtnChongzhi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mHeji'");
    target.mHeji = finder.castView(view, R.id.tv_total, "field 'mHeji'");
  }

  @Override
  public void unbind(T target) {
    // Clears the field references only; the click listener set in bind stays attached to the
    // button view.
    target.mEtNumber = null;
    target.tvPhoneCarrier = null;
    target.tvPhoneNonsupport = null;
    target.mRechargeFlow = null;
    target.mBtnChongzhi = null;
    target.mTvPrice = null;
    target.mHeji = null;
  }
}
