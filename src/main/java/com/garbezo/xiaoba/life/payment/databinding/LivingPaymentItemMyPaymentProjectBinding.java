/*
 * Gives direct access to five views of living_payment_item_my_payment_project: ivIcon, the rlBg
 * layout, and the tvType, tvDescribe and tvUnderway text views. Static factories inflate the
 * layout or bind to an inflated copy of it. Inflation goes through ViewDataBinding.inflateInternal
 * and binding through ViewDataBinding.bind, both keyed by the same layout id, so the data binding
 * runtime chooses and builds the concrete subclass that fills the fields. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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

public abstract class LivingPaymentItemMyPaymentProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * In the concrete subclass this comes from slot 0 of the mapped views, so it is the same object
   * as getRoot().
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnderway;

  /**
   * Fields are assigned in parameter order, so subclasses must pass the views exactly in this
   * order; for example, tvDescribe comes before tvType.
   */
  protected LivingPaymentItemMyPaymentProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RelativeLayout rlBg, TextView tvDescribe,
      TextView tvType, TextView tvUnderway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlBg = rlBg;
    this.tvDescribe = tvDescribe;
    this.tvType = tvType;
    this.tvUnderway = tvUnderway;
  }

  @NonNull
  public static LivingPaymentItemMyPaymentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemMyPaymentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params for the
    // returned view, which stays unattached.
    return ViewDataBinding.<LivingPaymentItemMyPaymentProjectBinding>inflateInternal(inflater, R.layout.living_payment_item_my_payment_project, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentItemMyPaymentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentItemMyPaymentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view with no parent, so the layout params on its root are not resolved against
    // one.
    return ViewDataBinding.<LivingPaymentItemMyPaymentProjectBinding>inflateInternal(inflater, R.layout.living_payment_item_my_payment_project, null, false, component);
  }

  public static LivingPaymentItemMyPaymentProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentItemMyPaymentProjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding's concrete class.
    return (LivingPaymentItemMyPaymentProjectBinding)bind(component, view, R.layout.living_payment_item_my_payment_project);
  }
}
