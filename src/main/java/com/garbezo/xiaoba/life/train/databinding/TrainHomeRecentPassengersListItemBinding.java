/*
 * Declares typed handles to the three views of one row of the recent-passengers list: a split-line
 * container, the passenger name and the seat number. It declares no bindable variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.train_home_recent_passengers_list_item. The bind overloads wrap an already inflated
 * row. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainHomeRecentPassengersListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSpiltLine;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvSeatNumber;

  /**
   * The handles are final and set once, after the base constructor runs.
   */
  protected TrainHomeRecentPassengersListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlSpiltLine, TextView tvPassengerName,
      TextView tvSeatNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSpiltLine = rlSpiltLine;
    this.tvPassengerName = tvPassengerName;
    this.tvSeatNumber = tvSeatNumber;
  }

  @NonNull
  public static TrainHomeRecentPassengersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainHomeRecentPassengersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a list row is built with attachToRoot false, the parent only supplies layout parameters
    // and the row is not added to it.
    return ViewDataBinding.<TrainHomeRecentPassengersListItemBinding>inflateInternal(inflater, R.layout.train_home_recent_passengers_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrainHomeRecentPassengersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainHomeRecentPassengersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row unattached, with no parent layout parameters.
    return ViewDataBinding.<TrainHomeRecentPassengersListItemBinding>inflateInternal(inflater, R.layout.train_home_recent_passengers_list_item, null, false, component);
  }

  public static TrainHomeRecentPassengersListItemBinding bind(@NonNull View view) {
    // Same as the two-argument form, but with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainHomeRecentPassengersListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from train_home_recent_passengers_list_item.
    return (TrainHomeRecentPassengersListItemBinding)bind(component, view, R.layout.train_home_recent_passengers_list_item);
  }
}
