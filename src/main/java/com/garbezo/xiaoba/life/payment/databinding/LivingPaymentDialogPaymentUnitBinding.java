/*
 * Gives typed access to the views of a payment unit dialog layout: a RelativeLayout root, a list
 * and an OK text. Each inflate overload resolves to inflateInternal with this layout id, and bind
 * casts the binding of an inflated view. Calls without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.payment.R;

public abstract class LivingPaymentDialogPaymentUnitBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores views the subclass has already cast; _localFieldCount sizes the observed-field table.
   */
  protected LivingPaymentDialogPaymentUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgLayout, RecyclerView recyclerView, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = bgLayout;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
  }

  /**
   * With attachToRoot false, the parent supplies only layout parameters and the caller adds the
   * view.
   */
  @NonNull
  public static LivingPaymentDialogPaymentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentDialogPaymentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentDialogPaymentUnitBinding>inflateInternal(inflater, R.layout.living_payment_dialog_payment_unit, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so layout parameters on the root are not applied until the view is added to a
   * container.
   */
  @NonNull
  public static LivingPaymentDialogPaymentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentDialogPaymentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentDialogPaymentUnitBinding>inflateInternal(inflater, R.layout.living_payment_dialog_payment_unit, null, false, component);
  }

  /**
   * The lookup uses this layout's id, so the view must come from this layout.
   */
  public static LivingPaymentDialogPaymentUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentDialogPaymentUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LivingPaymentDialogPaymentUnitBinding)bind(component, view, R.layout.living_payment_dialog_payment_unit);
  }
}
