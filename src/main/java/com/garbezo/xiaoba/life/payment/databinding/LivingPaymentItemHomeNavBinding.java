/*
 * Holds the single ImageView iv from living_payment_item_home_nav and provides static factories
 * that inflate that layout or bind an existing view of it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and the runtime picks the
 * concrete subclass that supplies iv.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.payment.R;

public abstract class LivingPaymentItemHomeNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * Called only by subclasses, once iv has been found in the inflated tree.
   */
  protected LivingPaymentItemHomeNavBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static LivingPaymentItemHomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemHomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params; true also adds the item to
    // root.
    return ViewDataBinding.<LivingPaymentItemHomeNavBinding>inflateInternal(inflater, R.layout.living_payment_item_home_nav, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentItemHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemHomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attachment, so the item's root view is returned without a parent.
    return ViewDataBinding.<LivingPaymentItemHomeNavBinding>inflateInternal(inflater, R.layout.living_payment_item_home_nav, null, false, component);
  }

  public static LivingPaymentItemHomeNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentItemHomeNavBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; a view that is already bound returns its existing
    // binding.
    return (LivingPaymentItemHomeNavBinding)bind(component, view, R.layout.living_payment_item_home_nav);
  }
}
