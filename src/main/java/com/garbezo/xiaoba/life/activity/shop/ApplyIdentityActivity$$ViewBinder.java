/*
 * Links the views of ApplyIdentityActivity's layout to its fields and sends clicks from five views
 * to its single onClick method. bind looks up each view by id in source through the Finder, casts
 * it to the field's type and stores it on the target. For the clickable views, bind also attaches
 * a DebouncingOnClickListener that calls target.onClick. unbind sets the eleven view fields back
 * to null so the target stops holding the views; it does not remove the listeners.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class ApplyIdentityActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.shop.ApplyIdentityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so the target's content view must already be set:
   * findRequiredView fails with an error built from the quoted description if an id is missing,
   * and castView fails the same way if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.et_business_number, "field 'mEtBusinessNumber'");
    target.mEtBusinessNumber = finder.castView(view, R.id.et_business_number, "field 'mEtBusinessNumber'");
    // This view is both stored in a field and given a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.et_id_type, "field 'mEtIdType' and method 'onClick'");
    target.mEtIdType = finder.castView(view, R.id.et_id_type, "field 'mEtIdType'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_id_name, "field 'mEtIdName'");
    target.mEtIdName = finder.castView(view, R.id.et_id_name, "field 'mEtIdName'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'mEtIdNumber'");
    target.mEtIdNumber = finder.castView(view, R.id.et_id_number, "field 'mEtIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_open_idcard_photo_state, "field 'idcardStateView'");
    target.idcardStateView = finder.castView(view, R.id.tv_open_idcard_photo_state, "field 'idcardStateView'");
    view = finder.findRequiredView(source, R.id.tv_open_license_photo_state, "field 'licenseStateView'");
    target.licenseStateView = finder.castView(view, R.id.tv_open_license_photo_state, "field 'licenseStateView'");
    view = finder.findRequiredView(source, R.id.tv_open_idcard_photo_choose, "field 'idcardChooseView' and method 'onClick'");
    target.idcardChooseView = finder.castView(view, R.id.tv_open_idcard_photo_choose, "field 'idcardChooseView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_open_license_photo_choose, "field 'licenseChooseView' and method 'onClick'");
    target.licenseChooseView = finder.castView(view, R.id.tv_open_license_photo_choose, "field 'licenseChooseView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_food_permit_status, "field 'tvFoodPermitStatus'");
    target.tvFoodPermitStatus = finder.castView(view, R.id.tv_food_permit_status, "field 'tvFoodPermitStatus'");
    view = finder.findRequiredView(source, R.id.tv_goto_upload_foodpermit_image, "field 'tvGotoUploadFoodpermitImage' and method 'onClick'");
    target.tvGotoUploadFoodpermitImage = finder.castView(view, R.id.tv_goto_upload_foodpermit_image, "field 'tvGotoUploadFoodpermitImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // rl_next is bound only for its click and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_next, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the listeners stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mEtBusinessNumber = null;
    target.mEtIdType = null;
    target.mEtIdName = null;
    target.mEtIdNumber = null;
    target.idcardStateView = null;
    target.licenseStateView = null;
    target.idcardChooseView = null;
    target.licenseChooseView = null;
    target.tvFoodPermitStatus = null;
    target.tvGotoUploadFoodpermitImage = null;
  }
}
