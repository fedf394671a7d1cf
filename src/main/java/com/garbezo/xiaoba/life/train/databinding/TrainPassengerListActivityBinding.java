/*
 * Exposes thirteen typed, final references from the train_passenger_list_activity layout: three
 * ImageViews, a LinearLayout, four RelativeLayouts, a RecyclerView, a SmartRefreshLayout, a
 * MultipleStateLayout375, a TextView and the binding of an included title bar. Callers get an
 * instance by inflating the layout or by binding an existing view. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. A
 * subclass, TrainPassengerListActivityBindingImpl, locates each view by id and passes them to the
 * protected constructor in parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class TrainPassengerListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivEmptyAdd;

  @NonNull
  public final LinearLayout llNotEmpty;

  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAddPassenger;

  @NonNull
  public final RelativeLayout rlEmptyAddPassenger;

  @NonNull
  public final RelativeLayout rlHeadMsg;

  @NonNull
  public final RelativeLayout rlPassengerIsEmpty;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. The title bar's own
   * views are reached through it, and the Impl subclass forwards invalidation, rebinding and the
   * lifecycle owner to it.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The argument order must match the Impl's call exactly. The parameters are positional and
   * several share a type, such as the four RelativeLayouts, so a swap would still compile.
   */
  protected TrainPassengerListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, ImageView ivEmpty, ImageView ivEmptyAdd,
      LinearLayout llNotEmpty, MultipleStateLayout375 multipleState, RecyclerView recyclerview,
      RelativeLayout rlAddPassenger, RelativeLayout rlEmptyAddPassenger, RelativeLayout rlHeadMsg,
      RelativeLayout rlPassengerIsEmpty, SmartRefreshLayout smartRefreshLayout,
      CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.ivEmptyAdd = ivEmptyAdd;
    this.llNotEmpty = llNotEmpty;
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.rlAddPassenger = rlAddPassenger;
    this.rlEmptyAddPassenger = rlEmptyAddPassenger;
    this.rlHeadMsg = rlHeadMsg;
    this.rlPassengerIsEmpty = rlPassengerIsEmpty;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static TrainPassengerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainPassengerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainPassengerListActivityBinding>inflateInternal(inflater, R.layout.train_passenger_list_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static TrainPassengerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainPassengerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainPassengerListActivityBinding>inflateInternal(inflater, R.layout.train_passenger_list_activity, null, false, component);
  }

  public static TrainPassengerListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the fixed train_passenger_list_activity layout id and casts the
   * ViewDataBinding that comes back.
   */
  @Deprecated
  public static TrainPassengerListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainPassengerListActivityBinding)bind(component, view, R.layout.train_passenger_list_activity);
  }
}
