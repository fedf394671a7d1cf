/*
 * Wraps the three views of the attractionstickets_collection_city_rc_item layout behind one
 * object, and provides static factories to inflate that layout or bind an existing instance of it.
 * Inflate calls end in ViewDataBinding.inflateInternal and bind calls end in ViewDataBinding.bind,
 * both keyed by the same layout id.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Fields are final and set only in the constructor, so one binding stays tied to one inflated item
 * view for its whole life.
 */
public abstract class AttractionsticketsCollectionCityRcItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSpiltLine;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCityName;

  protected AttractionsticketsCollectionCityRcItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSpiltLine, RelativeLayout rlItem, TextView tvCityName) {
    // super must run first. It hands ViewDataBinding the root view that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpiltLine = llSpiltLine;
    this.rlItem = rlItem;
    this.tvCityName = tvCityName;
  }

  @NonNull
  public static AttractionsticketsCollectionCityRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When inflating a list
    // row, pass the parent as root with attachToRoot false, so layout parameters come from the
    // parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttractionsticketsCollectionCityRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsCollectionCityRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_collection_city_rc_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsCollectionCityRcItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttractionsticketsCollectionCityRcItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the row's root gets no layout parameters from a container, so the list
    // it is placed into must supply them.
    return ViewDataBinding.<AttractionsticketsCollectionCityRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_collection_city_rc_item, null, false, component);
  }

  public static AttractionsticketsCollectionCityRcItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsCollectionCityRcItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding. The view should be
    // the root of this item layout.
    return (AttractionsticketsCollectionCityRcItemBinding)bind(component, view, R.layout.attractionstickets_collection_city_rc_item);
  }
}
