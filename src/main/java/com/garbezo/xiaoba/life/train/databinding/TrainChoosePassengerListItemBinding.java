/*
 * Declares the binding holder for the passenger chooser row: ten final view fields, each filled
 * once by the protected constructor, which a concrete subclass calls after it locates the views.
 * Callers get an instance only through the static factories. The inflate overloads without a
 * component, and bind(View), pass DataBindingUtil.getDefaultComponent() to their deprecated twins.
 * Those twins hand R.layout.train_choose_passenger_list_item to ViewDataBinding.inflateInternal or
 * to bind, so every path creates or finds the binding for that one layout.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

/**
 * Views of R.layout.train_choose_passenger_list_item, one passenger that can be ticked.
 */
public abstract class TrainChoosePassengerListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChoosePassenger;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llSpiltLine;

  @NonNull
  public final RelativeLayout rlClickArea;

  @NonNull
  public final RelativeLayout rlLineFirst;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvIsToBeVerified;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassengerType;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * tracks. The view arguments must come in the same order as the fields they fill.
   */
  protected TrainChoosePassengerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbChoosePassenger, ImageView ivDelete, ImageView ivEdit, LinearLayout llSpiltLine, RelativeLayout rlClickArea, RelativeLayout rlLineFirst, TextView tvIdNumber, TextView tvIsToBeVerified, TextView tvName, TextView tvPassengerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoosePassenger = cbChoosePassenger;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llSpiltLine = llSpiltLine;
    this.rlClickArea = rlClickArea;
    this.rlLineFirst = rlLineFirst;
    this.tvIdNumber = tvIdNumber;
    this.tvIsToBeVerified = tvIsToBeVerified;
    this.tvName = tvName;
    this.tvPassengerType = tvPassengerType;
  }

  @NonNull
  public static TrainChoosePassengerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainChoosePassengerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated row is not added to root, and root only lends its
    // layout parameters.
    return ViewDataBinding.<TrainChoosePassengerListItemBinding>inflateInternal(inflater, R.layout.train_choose_passenger_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrainChoosePassengerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainChoosePassengerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no layout parameters from a parent and
    // stays detached.
    return ViewDataBinding.<TrainChoosePassengerListItemBinding>inflateInternal(inflater, R.layout.train_choose_passenger_list_item, null, false, component);
  }

  public static TrainChoosePassengerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainChoosePassengerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast throws ClassCastException if the binding
    // found or created is of another type.
    return (TrainChoosePassengerListItemBinding)bind(component, view, R.layout.train_choose_passenger_list_item);
  }
}
