/*
 * Gives typed, final access to eight views of the train_passenger_list_item layout (two
 * ImageViews, a LinearLayout, a RelativeLayout and four TextViews) and offers static inflate and
 * bind entry points. The non-deprecated overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to versions that pass R.layout.train_passenger_list_item to ViewDataBinding.
 * TrainPassengerListItemBindingImpl fills the fields through the protected constructor after
 * finding each view by id.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainPassengerListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llSpiltLine;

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
   * Parameters are positional and four of them are TextViews, so the caller's argument order alone
   * decides which view ends up in which field.
   */
  protected TrainPassengerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivEdit, LinearLayout llSpiltLine,
      RelativeLayout rlLineFirst, TextView tvIdNumber, TextView tvIsToBeVerified, TextView tvName,
      TextView tvPassengerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llSpiltLine = llSpiltLine;
    this.rlLineFirst = rlLineFirst;
    this.tvIdNumber = tvIdNumber;
    this.tvIsToBeVerified = tvIsToBeVerified;
    this.tvName = tvName;
    this.tvPassengerType = tvPassengerType;
  }

  /**
   * With attachToRoot true the view is added to root, yet the binding still wraps the layout's own
   * root rather than the parent.
   */
  @NonNull
  public static TrainPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainPassengerListItemBinding>inflateInternal(inflater, R.layout.train_passenger_list_item, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false on, so the returned view is left unattached.
   */
  @NonNull
  public static TrainPassengerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainPassengerListItemBinding>inflateInternal(inflater, R.layout.train_passenger_list_item, null, false, component);
  }

  public static TrainPassengerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the fixed train_passenger_list_item layout id to bind the given view and casts the
   * resulting binding to this type.
   */
  @Deprecated
  public static TrainPassengerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrainPassengerListItemBinding)bind(component, view, R.layout.train_passenger_list_item);
  }
}
