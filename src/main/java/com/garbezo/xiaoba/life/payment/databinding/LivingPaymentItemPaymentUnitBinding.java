/*
 * Exposes ivChecked, tvName and tvNotSupported from living_payment_item_payment_unit, with static
 * factories to inflate that layout or bind an inflated view of it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, each keyed by the same
 * layout id, so the runtime creates the concrete subclass that fills the three fields. Overloads
 * with no component argument use DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.payment.R;

public abstract class LivingPaymentItemPaymentUnitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotSupported;

  /**
   * Views arrive as ivChecked, tvName, tvNotSupported; the two TextViews share a type, so only
   * reading the code confirms their order.
   */
  protected LivingPaymentItemPaymentUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChecked, TextView tvName, TextView tvNotSupported) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.tvName = tvName;
    this.tvNotSupported = tvNotSupported;
  }

  @NonNull
  public static LivingPaymentItemPaymentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; with a non-null root, the view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<LivingPaymentItemPaymentUnitBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_unit, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentItemPaymentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the item with no parent, so its root's layout params are not resolved against one.
    return ViewDataBinding.<LivingPaymentItemPaymentUnitBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_unit, null, false, component);
  }

  public static LivingPaymentItemPaymentUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentItemPaymentUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the layout id selects the class the cast expects.
    return (LivingPaymentItemPaymentUnitBinding)bind(component, view, R.layout.living_payment_item_payment_unit);
  }
}
