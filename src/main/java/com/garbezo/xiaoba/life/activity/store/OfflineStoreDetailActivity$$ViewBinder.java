/*
 * Connects the store detail screen's fields to the views in its inflated layout and sends every
 * clickable view's clicks to the screen's single onClick handler. bind looks up each view by
 * resource id, stores it in the matching field on the target and, where the view is clickable,
 * attaches a listener that calls target.onClick. unbind later clears the stored fields. The
 * target's code only works with these fields after bind has run and until unbind clears them, so
 * bind has to run once the layout has been set.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class OfflineStoreDetailActivity$$ViewBinder<T extends OfflineStoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses the same lookup, cast and optional listener sequence for every view, and the description
   * string passed with each id names the field or method that needed it. Nineteen views become
   * fields, and two more, the aptitude entry and the scan-pay button, only receive listeners.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with that description if the layout lacks the id, so a missing view
    // shows up during bind rather than as a null field later.
    view = finder.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onClick'");
    target.headBack = finder.castView(view, R.id.head_back, "field 'headBack'");
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_collect, "field 'ivIsCollect' and method 'onClick'");
    target.ivIsCollect = finder.castView(view, R.id.iv_is_collect, "field 'ivIsCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.mRatingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.mRatingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'");
    target.tvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'tvCollectCount'");
    view = finder.findRequiredView(source, R.id.iv_store_icon, "field 'ivStoreIcon' and method 'onClick'");
    target.ivStoreIcon = finder.castView(view, R.id.iv_store_icon, "field 'ivStoreIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
    view = finder.findRequiredView(source, R.id.rl_address_message, "field 'rlAddressMessage' and method 'onClick'");
    target.rlAddressMessage = finder.castView(view, R.id.rl_address_message, "field 'rlAddressMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_time, "field 'tvBusinessTime'");
    target.tvBusinessTime = finder.castView(view, R.id.tv_business_time, "field 'tvBusinessTime'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onClick'");
    target.rlQrCode = finder.castView(view, R.id.rl_qr_code, "field 'rlQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_describe, "field 'tvStoreDescribe'");
    target.tvStoreDescribe = finder.castView(view, R.id.tv_store_describe, "field 'tvStoreDescribe'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.view_line_phone, "field 'viewLinePhone'");
    // No cast is needed here because the field is declared as a plain View.
    target.viewLinePhone = view;
    view = finder.findRequiredView(source, R.id.iv_qrcode_icon, "field 'ivQrcodeIcon'");
    target.ivQrcodeIcon = finder.castView(view, R.id.iv_qrcode_icon, "field 'ivQrcodeIcon'");
    view = finder.findRequiredView(source, R.id.tv_images_count, "field 'tvImagesCount'");
    target.tvImagesCount = finder.castView(view, R.id.tv_images_count, "field 'tvImagesCount'");
    view = finder.findRequiredView(source, R.id.tv_distance_to_you, "field 'tvDistanceToYou'");
    target.tvDistanceToYou = finder.castView(view, R.id.tv_distance_to_you, "field 'tvDistanceToYou'");
    view = finder.findRequiredView(source, R.id.rl_store_describe_title, "field 'rlStoreDescribeTitle'");
    target.rlStoreDescribeTitle = finder.castView(view, R.id.rl_store_describe_title, "field 'rlStoreDescribeTitle'");
    view = finder.findRequiredView(source, R.id.rl_store_describe_content, "field 'rlStoreDescribeContent'");
    target.rlStoreDescribeContent = finder.castView(view, R.id.rl_store_describe_content, "field 'rlStoreDescribeContent'");
    // This view has no field on the target, so only the click listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_store_aptitude, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all nineteen bound fields so the target no longer holds its views. It does not remove
   * the click listeners set in bind, including those on the two views that have no field.
   */
  @Override public void unbind(T target) {
    target.headBack = null;
    target.ivIsCollect = null;
    target.tvName = null;
    target.mRatingBar = null;
    target.tvCollectCount = null;
    target.ivStoreIcon = null;
    target.tvAddressDetail = null;
    target.rlAddressMessage = null;
    target.tvBusinessTime = null;
    target.rlPhone = null;
    target.rlQrCode = null;
    target.tvStoreDescribe = null;
    target.tvPhoneNumber = null;
    target.viewLinePhone = null;
    target.ivQrcodeIcon = null;
    target.tvImagesCount = null;
    target.tvDistanceToYou = null;
    target.rlStoreDescribeTitle = null;
    target.rlStoreDescribeContent = null;
  }
}
