/*
 * Declares typed handles for a tourist-row layout, namely an ImageView, a RelativeLayout and three
 * TextViews, plus static factories that inflate the layout or wrap an existing view. The
 * constructor stores each handle once. The overloads without a component argument route through
 * the deprecated ones, using DataBindingUtil's default component.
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
 * Views of R.layout.attractionstickets_selected_tourist_rc_item, one tourist of the order.
 */
public abstract class AttractionsticketsSelectedTouristRcItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final RelativeLayout rlSpiltLine;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * The views are assigned in parameter order, so the subclass must pass them as ivReduce,
   * rlSpiltLine, tvIdNumber, tvName, tvPhoneNumber. The subclass passes 0 for _localFieldCount,
   * since nothing is observed.
   */
  protected AttractionsticketsSelectedTouristRcItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivReduce, RelativeLayout rlSpiltLine, TextView tvIdNumber, TextView tvName, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReduce = ivReduce;
    this.rlSpiltLine = rlSpiltLine;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static AttractionsticketsSelectedTouristRcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; only when attachToRoot is true is the inflated tree also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsSelectedTouristRcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsSelectedTouristRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_selected_tourist_rc_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsSelectedTouristRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsSelectedTouristRcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false: the layout is inflated detached, without parent layout params.
    return ViewDataBinding.<AttractionsticketsSelectedTouristRcItemBinding>inflateInternal(inflater, R.layout.attractionstickets_selected_tourist_rc_item, null, false, component);
  }

  public static AttractionsticketsSelectedTouristRcItemBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsSelectedTouristRcItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, hence the cast to this binding.
    return (AttractionsticketsSelectedTouristRcItemBinding)bind(component, view, R.layout.attractionstickets_selected_tourist_rc_item);
  }
}
