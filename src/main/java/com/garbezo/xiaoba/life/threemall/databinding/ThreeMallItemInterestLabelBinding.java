/*
 * Wraps a layout whose only view reference is its root, reached through getRoot, and provides the
 * usual static factories. The component-free inflate and bind overloads forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.three_mall_item_interest_label. The returned object carries
 * no view fields of its own.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_interest_label. One interest label.
 */
public abstract class ThreeMallItemInterestLabelBinding extends ViewDataBinding {
  /**
   * No views are taken, because no child of this layout has an id-mapped field. Only the root and
   * the observed-field count reach the base class.
   */
  protected ThreeMallItemInterestLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThreeMallItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated label to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemInterestLabelBinding>inflateInternal(inflater, R.layout.three_mall_item_interest_label, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the label is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemInterestLabelBinding>inflateInternal(inflater, R.layout.three_mall_item_interest_label, null, false, component);
  }

  public static ThreeMallItemInterestLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemInterestLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for view. The cast holds when view was
    // inflated from this layout.
    return (ThreeMallItemInterestLabelBinding)bind(component, view, R.layout.three_mall_item_interest_label);
  }
}
