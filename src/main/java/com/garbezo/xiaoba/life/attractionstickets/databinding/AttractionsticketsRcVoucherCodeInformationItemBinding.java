/*
 * Holds the four TextViews of the voucher code item layout: the code, a second code view, a status
 * and a copy control. It offers static inflate and bind entry points that return this type. Each
 * non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which names the layout resource.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Views of R.layout.attractionstickets_rc_voucher_code_information_item, one voucher code.
 */
public abstract class AttractionsticketsRcVoucherCodeInformationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopyVoucherCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherCodeWithStrike;

  /**
   * A concrete subclass must pass the four views in this order.
   */
  protected AttractionsticketsRcVoucherCodeInformationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCopyVoucherCode, TextView tvStatus, TextView tvVoucherCode, TextView tvVoucherCodeWithStrike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopyVoucherCode = tvCopyVoucherCode;
    this.tvStatus = tvStatus;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherCodeWithStrike = tvVoucherCodeWithStrike;
  }

  @NonNull
  public static AttractionsticketsRcVoucherCodeInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has nothing to attach to, and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsRcVoucherCodeInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds and casts to this type.
    return ViewDataBinding.<AttractionsticketsRcVoucherCodeInformationItemBinding>inflateInternal(inflater, R.layout.attractionstickets_rc_voucher_code_information_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsRcVoucherCodeInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not applied until the view
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsRcVoucherCodeInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsRcVoucherCodeInformationItemBinding>inflateInternal(inflater, R.layout.attractionstickets_rc_voucher_code_information_item, null, false, component);
  }

  public static AttractionsticketsRcVoucherCodeInformationItemBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsRcVoucherCodeInformationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base type the shared bind returns; an existing binding on the view is returned
    // instead of a new one.
    return (AttractionsticketsRcVoucherCodeInformationItemBinding)bind(component, view, R.layout.attractionstickets_rc_voucher_code_information_item);
  }
}
