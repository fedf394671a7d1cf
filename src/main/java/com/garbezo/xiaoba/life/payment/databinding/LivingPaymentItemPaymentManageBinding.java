/*
 * Exposes the RecyclerView and the title TextView of living_payment_item_payment_manage, plus
 * static factories to inflate that layout or bind an inflated view of it. All factories meet at
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout id. Those without a
 * component pass DataBindingUtil.getDefaultComponent(), and the runtime supplies the concrete
 * subclass that sets both fields.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.payment.R;

public abstract class LivingPaymentItemPaymentManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this order: recyclerView first, then tvTitle.
   */
  protected LivingPaymentItemPaymentManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LivingPaymentItemPaymentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LivingPaymentItemPaymentManageBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_manage, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentItemPaymentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout's root gets no parent layout params.
    return ViewDataBinding.<LivingPaymentItemPaymentManageBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_manage, null, false, component);
  }

  public static LivingPaymentItemPaymentManageBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentItemPaymentManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects this layout's root view; a view bound earlier returns the binding already stored on
    // it.
    return (LivingPaymentItemPaymentManageBinding)bind(component, view, R.layout.living_payment_item_payment_manage);
  }
}
