/*
 * Exposes three views of the living_payment_fragment_pay_order layout as final fields: a
 * MultipleStateLayout375, a SmartRefreshLayout and a RecyclerView. Static factories either inflate
 * that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the data
 * binding runtime, not this class, creates the concrete subclass that fills the fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class LivingPaymentFragmentPayOrderBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * is the number of observed fields the base class tracks.
   */
  protected LivingPaymentFragmentPayOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleState, RecyclerView recyclerview,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static LivingPaymentFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // returned view stays unattached; with true it is also added to root.
    return ViewDataBinding.<LivingPaymentFragmentPayOrderBinding>inflateInternal(inflater, R.layout.living_payment_fragment_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout's root view is built with no parent to resolve
    // its layout params against.
    return ViewDataBinding.<LivingPaymentFragmentPayOrderBinding>inflateInternal(inflater, R.layout.living_payment_fragment_pay_order, null, false, component);
  }

  public static LivingPaymentFragmentPayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentFragmentPayOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast holds because the layout id selects this
    // binding's concrete class.
    return (LivingPaymentFragmentPayOrderBinding)bind(component, view, R.layout.living_payment_fragment_pay_order);
  }
}
