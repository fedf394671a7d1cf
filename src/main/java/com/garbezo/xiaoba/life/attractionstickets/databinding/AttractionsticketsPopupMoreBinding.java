/*
 * Gives the popup layout a binding that exposes no view fields, only what ViewDataBinding offers
 * (such as getRoot()), plus static methods to inflate the layout or wrap an already inflated view.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated ones
 * that take it, and those hand the layout id to the library.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Root of R.layout.attractionstickets_popup_more; its views are looked up by id.
 */
public abstract class AttractionsticketsPopupMoreBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, because the subclass tracks no child views and passes a local field
   * count of 0.
   */
  protected AttractionsticketsPopupMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AttractionsticketsPopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsPopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsPopupMoreBinding>inflateInternal(inflater, R.layout.attractionstickets_popup_more, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsPopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsPopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a view tree.
    return ViewDataBinding.<AttractionsticketsPopupMoreBinding>inflateInternal(inflater, R.layout.attractionstickets_popup_more, null, false, component);
  }

  public static AttractionsticketsPopupMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsPopupMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (AttractionsticketsPopupMoreBinding)bind(component, view, R.layout.attractionstickets_popup_more);
  }
}
