/*
 * Gives typed access to the views of a payment group dialog layout: a RelativeLayout root, a list,
 * an OK text and a title text. The inflate overloads all end in inflateInternal with this layout
 * id; the one-argument forms pass no parent and no attachment. bind casts the binding attached to
 * an existing view. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class LivingPaymentDialogPaymentGroupBinding extends ViewDataBinding {
  /**
   * The root of the dialog layout, filled from slot 0 by the subclass.
   */
  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already located and cast by the subclass; the count passed here is the number of
   * observed fields.
   */
  protected LivingPaymentDialogPaymentGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bgLayout, RecyclerView recyclerView, TextView tvOk,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = bgLayout;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  /**
   * If attachToRoot is false, the parent only lends layout parameters.
   */
  @NonNull
  public static LivingPaymentDialogPaymentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentDialogPaymentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentDialogPaymentGroupBinding>inflateInternal(inflater, R.layout.living_payment_dialog_payment_group, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root layout parameters from the XML wait until the view is
   * attached.
   */
  @NonNull
  public static LivingPaymentDialogPaymentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentDialogPaymentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentDialogPaymentGroupBinding>inflateInternal(inflater, R.layout.living_payment_dialog_payment_group, null, false, component);
  }

  /**
   * The view should come from this layout, since the lookup uses its layout id.
   */
  public static LivingPaymentDialogPaymentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentDialogPaymentGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LivingPaymentDialogPaymentGroupBinding)bind(component, view, R.layout.living_payment_dialog_payment_group);
  }
}
