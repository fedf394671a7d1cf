/*
 * Exposes the twelve views of one ticket order row as public final fields: an icon, two
 * RelativeLayouts and nine TextViews. Static factories inflate the order item layout or bind an
 * inflated root of it. The overloads without a component supply DataBindingUtil's default. The
 * concrete subclass finds each view by id and fills the fields through the protected constructor,
 * so the fields are set once and never change.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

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

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Views of R.layout.attractionstickets_fragment_order_list_item, one ticket order.
 */
public abstract class AttractionsticketsFragmentOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlPayNow;

  @NonNull
  public final RelativeLayout rlSpiltLineBottom;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvRemindMsg;

  @NonNull
  public final TextView tvScenicSpotName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketNumber;

  /**
   * Parameters come in alphabetical order of the fields, and the subclass must pass its casts in
   * that same order. Because nine arguments share the TextView type, swapping two of them would
   * still compile but wire the wrong views.
   */
  protected AttractionsticketsFragmentOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, RelativeLayout rlPayNow, RelativeLayout rlSpiltLineBottom, TextView tvActualPayment, TextView tvCheckMore, TextView tvDepartTime, TextView tvPayNow, TextView tvRemindMsg, TextView tvScenicSpotName, TextView tvStatus, TextView tvTicketName, TextView tvTicketNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlPayNow = rlPayNow;
    this.rlSpiltLineBottom = rlSpiltLineBottom;
    this.tvActualPayment = tvActualPayment;
    this.tvCheckMore = tvCheckMore;
    this.tvDepartTime = tvDepartTime;
    this.tvPayNow = tvPayNow;
    this.tvRemindMsg = tvRemindMsg;
    this.tvScenicSpotName = tvScenicSpotName;
    this.tvStatus = tvStatus;
    this.tvTicketName = tvTicketName;
    this.tvTicketNumber = tvTicketNumber;
  }

  @NonNull
  public static AttractionsticketsFragmentOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root at once. With false, root only contributes
    // layout parameters.
    return ViewDataBinding.<AttractionsticketsFragmentOrderListItemBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsFragmentOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached.
    return ViewDataBinding.<AttractionsticketsFragmentOrderListItemBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_order_list_item, null, false, component);
  }

  public static AttractionsticketsFragmentOrderListItemBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsFragmentOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the order item layout for this cast to hold.
    return (AttractionsticketsFragmentOrderListItemBinding)bind(component, view, R.layout.attractionstickets_fragment_order_list_item);
  }
}
