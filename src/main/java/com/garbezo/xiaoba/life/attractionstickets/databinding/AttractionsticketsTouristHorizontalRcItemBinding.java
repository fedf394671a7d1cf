/*
 * Gives typed access to the two views of the attractionstickets_tourist_horizontal_rc_item layout,
 * the RelativeLayout rlBg and the TextView tvPersonName, through final fields a concrete subclass
 * sets once. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and each bind overload ends in ViewDataBinding.bind, so callers get the same binding type
 * whether they create the row or wrap an existing one.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

public abstract class AttractionsticketsTouristHorizontalRcItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvPersonName;

  protected AttractionsticketsTouristHorizontalRcItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBg, TextView tvPersonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
    this.tvPersonName = tvPersonName;
  }

  /**
   * Adds the default component and forwards, leaving attachment to the caller through
   * attachToRoot.
   */
  @NonNull
  public static AttractionsticketsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTouristHorizontalRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_tourist_horizontal_rc_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static AttractionsticketsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTouristHorizontalRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTouristHorizontalRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_tourist_horizontal_rc_item, null, false, component);
  }

  public static AttractionsticketsTouristHorizontalRcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit layout id tells the base class which layout the given view is expected to come
   * from.
   */
  @Deprecated
  public static AttractionsticketsTouristHorizontalRcItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsTouristHorizontalRcItemBinding)bind(component, view, R.layout.attractionstickets_tourist_horizontal_rc_item);
  }
}
