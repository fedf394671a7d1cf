/*
 * Holds five views of living_payment_item_payment_remind: ivSwitch, the rootLayout RelativeLayout,
 * tvRemindDate, tvType, and a plain View named viewMasking. Static factories inflate the layout or
 * bind an existing copy of it. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this one layout id, which lets the data binding runtime create the
 * concrete subclass that sets the fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.payment.R;

public abstract class LivingPaymentItemPaymentRemindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvRemindDate;

  @NonNull
  public final TextView tvType;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View viewMasking;

  /**
   * Subclasses must keep this order; tvRemindDate and tvType are both TextView, so a swap would
   * not be caught at compile time.
   */
  protected LivingPaymentItemPaymentRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSwitch, RelativeLayout rootLayout, TextView tvRemindDate,
      TextView tvType, View viewMasking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitch = ivSwitch;
    this.rootLayout = rootLayout;
    this.tvRemindDate = tvRemindDate;
    this.tvType = tvType;
    this.viewMasking = viewMasking;
  }

  @NonNull
  public static LivingPaymentItemPaymentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; with true the view is
    // also added to root.
    return ViewDataBinding.<LivingPaymentItemPaymentRemindBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_remind, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentItemPaymentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemPaymentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<LivingPaymentItemPaymentRemindBinding>inflateInternal(inflater, R.layout.living_payment_item_payment_remind, null, false, component);
  }

  public static LivingPaymentItemPaymentRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentItemPaymentRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view that already carries a binding returns that binding; the cast relies on the layout id
    // choosing this class.
    return (LivingPaymentItemPaymentRemindBinding)bind(component, view, R.layout.living_payment_item_payment_remind);
  }
}
