/*
 * Wraps living_payment_item_payment_manage_child, exposing two image views (ivDelete, ivEdit) and
 * three text views (tvName, tvNumber, tvType) as final fields. Static inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and bind overloads attach to an existing root
 * through ViewDataBinding.bind. Both use the same layout id, so the data binding runtime selects
 * the concrete subclass that fills the fields. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LivingPaymentItemPaymentManageChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  /**
   * The argument order is fixed: ivDelete, ivEdit, tvName, tvNumber, tvType. Swapping two
   * TextViews would still compile but would put each view in the wrong field.
   */
  protected LivingPaymentItemPaymentManageChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivEdit, TextView tvName,
      TextView tvNumber, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @NonNull
  public static LivingPaymentItemPaymentManageChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentManageChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is also added to root; with
    // false, root only supplies layout params.
    return ViewDataBinding.<LivingPaymentItemPaymentManageChildBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_manage_child, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentItemPaymentManageChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentManageChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LivingPaymentItemPaymentManageChildBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_manage_child, null, false, component);
  }

  public static LivingPaymentItemPaymentManageChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentItemPaymentManageChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the layout id here decides the binding class the
    // cast expects.
    return (LivingPaymentItemPaymentManageChildBinding)bind(component, view, R.layout.living_payment_item_payment_manage_child);
  }
}
