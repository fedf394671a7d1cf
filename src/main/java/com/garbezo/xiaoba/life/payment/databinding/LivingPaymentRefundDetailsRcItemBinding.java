/*
 * Holds typed references to the eleven views of the refund-details list item and offers the static
 * ways to obtain them. The inflate overloads create the views from the layout resource, and the
 * bind overloads attach to views that already exist. Either way, the concrete subclass finds each
 * view and hands it to the protected constructor. The fields are final and set only there, so each
 * one keeps pointing at the same view for the life of the binding.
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

import com.garbezo.xiaoba.life.payment.R;

@SuppressWarnings("unchecked")
public abstract class LivingPaymentRefundDetailsRcItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDottedLine;

  @NonNull
  public final RelativeLayout rlRefundableDeductBalance;

  @NonNull
  public final RelativeLayout rlRefundableRedEnvelope;

  @NonNull
  public final TextView tvBackToWhere;

  @NonNull
  public final TextView tvDeductBalance;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundTimeTitle;

  @NonNull
  public final TextView tvRefundableRedEnvelope;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleOne;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass each view in
   * the matching position: neighbouring parameters share a type, so a swap still compiles but
   * wires the wrong view. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected LivingPaymentRefundDetailsRcItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlDottedLine, RelativeLayout rlRefundableDeductBalance,
      RelativeLayout rlRefundableRedEnvelope, TextView tvBackToWhere, TextView tvDeductBalance,
      TextView tvRefundAmount, TextView tvRefundTime, TextView tvRefundTimeTitle,
      TextView tvRefundableRedEnvelope, TextView tvStatus, TextView tvTitleOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDottedLine = rlDottedLine;
    this.rlRefundableDeductBalance = rlRefundableDeductBalance;
    this.rlRefundableRedEnvelope = rlRefundableRedEnvelope;
    this.tvBackToWhere = tvBackToWhere;
    this.tvDeductBalance = tvDeductBalance;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundTimeTitle = tvRefundTimeTitle;
    this.tvRefundableRedEnvelope = tvRefundableRedEnvelope;
    this.tvStatus = tvStatus;
    this.tvTitleOne = tvTitleOne;
  }

  /**
   * Uses the default component, which may be null. With attachToRoot false, a non-null root only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static LivingPaymentRefundDetailsRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. Every inflate path for this layout ends in
   * inflateInternal with this one layout resource.
   */
  @NonNull
  @Deprecated
  public static LivingPaymentRefundDetailsRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentRefundDetailsRcItemBinding>inflateInternal(inflater, R.layout.living_payment_refund_details_rc_item, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentRefundDetailsRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no layout parameters until it
   * is added to a parent.
   */
  @NonNull
  @Deprecated
  public static LivingPaymentRefundDetailsRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentRefundDetailsRcItemBinding>inflateInternal(inflater, R.layout.living_payment_refund_details_rc_item, null, false, component);
  }

  public static LivingPaymentRefundDetailsRcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static LivingPaymentRefundDetailsRcItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LivingPaymentRefundDetailsRcItemBinding)bind(component, view, R.layout.living_payment_refund_details_rc_item);
  }
}
