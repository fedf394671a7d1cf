/*
 * Gives typed access to the views of the refund details layout, so callers reach them through
 * final fields instead of repeated lookups. Every inflate overload ends in inflateInternal with
 * the same layout id, and each bind overload casts the binding found or created for an already
 * inflated view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so callers that never set a component get the app-wide
 * default. The constructor is protected, so instances come from the subclass that maps view slots
 * to these fields.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class LivingPaymentActivityRefundDetailsBinding extends ViewDataBinding {
  /**
   * Set from slot 2 of the mapped views, the view with the id ll.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final MultipleStateLayout375 multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding rather than a view; the title bar's own views are reached through its fields.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvCoRefundOfRedPackets;

  @NonNull
  public final TextView tvTotalRefund;

  /**
   * Takes views that the subclass has already found and cast; _localFieldCount tells the base
   * class how many observable slots to keep for change tracking.
   */
  protected LivingPaymentActivityRefundDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, MultipleStateLayout375 multipleStateLayout,
      RecyclerView recyclerview, LinearLayout root,
      CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvCoRefundOfRedPackets,
      TextView tvTotalRefund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerview = recyclerview;
    this.root = root;
    this.titleBarLayout = titleBarLayout;
    this.tvCoRefundOfRedPackets = tvCoRefundOfRedPackets;
    this.tvTotalRefund = tvTotalRefund;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root view to a container itself.
   */
  @NonNull
  public static LivingPaymentActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal, which inflates the layout and builds the matching
   * binding in one step.
   */
  @NonNull
  @Deprecated
  public static LivingPaymentActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityRefundDetailsBinding>inflateInternal(inflater, R.layout.living_payment_activity_refund_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not applied
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LivingPaymentActivityRefundDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityRefundDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityRefundDetailsBinding>inflateInternal(inflater, R.layout.living_payment_activity_refund_details, null, false, component);
  }

  /**
   * The lookup is keyed by this layout's id, so the view should be the root of a tree inflated
   * from this layout.
   */
  public static LivingPaymentActivityRefundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentActivityRefundDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LivingPaymentActivityRefundDetailsBinding)bind(component, view, R.layout.living_payment_activity_refund_details);
  }
}
