/*
 * Connects AddressEditActivity to its layout. bind stores seven views in the activity's fields and
 * sends clicks on the finish button and the check container to the activity's onClick. The area
 * text view is not wired here, because the activity attaches its own listener to it. unbind clears
 * the seven fields but leaves the listeners in place.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, and
    // castView fails if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_area_address, "field 'mTvAreaAddress'");
    target.mTvAreaAddress = finder.castView(view, R.id.tv_area_address, "field 'mTvAreaAddress'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'mEtDetailAddress'");
    target.mEtDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'mEtDetailAddress'");
    view = finder.findRequiredView(source, R.id.ck_state, "field 'mCk_state'");
    target.mCk_state = finder.castView(view, R.id.ck_state, "field 'mCk_state'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound for this container, so the checkbox can be toggled by tapping
    // the whole row, and there is no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.check_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAreaAddress = null;
    target.mEtDetailAddress = null;
    target.mCk_state = null;
    target.btnFinish = null;
  }
}
