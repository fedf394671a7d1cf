/*
 * Wraps the root view of the order type menu. It exposes no child views, so the binding serves
 * only to create or attach the view tree. Factory calls either inflate takeout_pop_order_type or
 * bind an existing view through ViewDataBinding, using DataBindingUtil's default component unless
 * one is given.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.takeout.R;

/**
 * Views of takeout_pop_order_type. The order type menu. Its rows are looked up by id where the
 * menu is built.
 */
public abstract class TakeoutPopOrderTypeBinding extends ViewDataBinding {
  /**
   * Holds nothing beyond the root; the subclass passes 0 observed values.
   */
  protected TakeoutPopOrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TakeoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the menu to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TakeoutPopOrderTypeBinding>inflateInternal(inflater, R.layout.takeout_pop_order_type, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the layout parameters of the menu's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TakeoutPopOrderTypeBinding>inflateInternal(inflater, R.layout.takeout_pop_order_type, null, false, component);
  }

  public static TakeoutPopOrderTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutPopOrderTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, and the result is cast to this type.
    return (TakeoutPopOrderTypeBinding)bind(component, view, R.layout.takeout_pop_order_type);
  }
}
