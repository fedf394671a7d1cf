/*
 * Gives typed, final access to eleven views of the train_order_list_item layout (a LinearLayout, a
 * RecyclerView and nine TextViews) and provides static factories. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.train_order_list_item, while bind wraps a view
 * that was already inflated. The public overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that take an explicit component, so both paths reach the same
 * code.
 */
package com.garbezo.xiaoba.life.train.databinding;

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

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSpiltLineBottom;

  /**
   * A list nested inside this layout. It is only exposed here, so any adapter or layout manager
   * must be set by the caller.
   */
  @NonNull
  public final RecyclerView rcPassenger;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPointOfOrigin;

  @NonNull
  public final TextView tvPointOfTerminal;

  @NonNull
  public final TextView tvPriceDown;

  @NonNull
  public final TextView tvPriceUp;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDetails;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainNumber;

  /**
   * Only stores references. The view lookup and the count of observed local fields come from the
   * subclass that calls it.
   */
  protected TrainOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSpiltLineBottom, RecyclerView rcPassenger, TextView tvOrderTime,
      TextView tvPointOfOrigin, TextView tvPointOfTerminal, TextView tvPriceDown,
      TextView tvPriceUp, TextView tvStatus, TextView tvStatusDetails, TextView tvTime,
      TextView tvTrainNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpiltLineBottom = llSpiltLineBottom;
    this.rcPassenger = rcPassenger;
    this.tvOrderTime = tvOrderTime;
    this.tvPointOfOrigin = tvPointOfOrigin;
    this.tvPointOfTerminal = tvPointOfTerminal;
    this.tvPriceDown = tvPriceDown;
    this.tvPriceUp = tvPriceUp;
    this.tvStatus = tvStatus;
    this.tvStatusDetails = tvStatusDetails;
    this.tvTime = tvTime;
    this.tvTrainNumber = tvTrainNumber;
  }

  /**
   * When attachToRoot is true the inflated view is added to root, and the returned binding still
   * wraps the layout's own root view.
   */
  @NonNull
  public static TrainOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainOrderListItemBinding>inflateInternal(inflater, R.layout.train_order_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: null and false are passed on, so placing the returned view is left
   * to the caller.
   */
  @NonNull
  public static TrainOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainOrderListItemBinding>inflateInternal(inflater, R.layout.train_order_list_item, null, false, component);
  }

  public static TrainOrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The fixed layout id tells ViewDataBinding.bind which binding to build for the view, and the
   * result is cast to this type.
   */
  @Deprecated
  public static TrainOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrainOrderListItemBinding)bind(component, view, R.layout.train_order_list_item);
  }
}
