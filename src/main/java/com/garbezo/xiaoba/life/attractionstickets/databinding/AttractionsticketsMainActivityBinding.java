/*
 * Gives the main activity layout a binding whose one field is the nested binding of its included
 * tab bar, plus static methods to inflate the layout or wrap an already inflated view. Overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones that take
 * it. The concrete subclass builds the nested binding and passes it through the protected
 * constructor.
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
 * Views of R.layout.attractionstickets_main_activity: the fragment container over the tab bar.
 */
public abstract class AttractionsticketsMainActivityBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view. The tab bar's views are reached as mainTabBar.ivTabHome and so
   * on, and the tab bar is rebound along with this binding.
   */
  @NonNull
  public final AttractionsticketsIncludeTabBottomViewBinding mainTabBar;

  protected AttractionsticketsMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AttractionsticketsIncludeTabBottomViewBinding mainTabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTabBar = mainTabBar;
  }

  @NonNull
  public static AttractionsticketsMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsMainActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent; the caller must attach it.
    return ViewDataBinding.<AttractionsticketsMainActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_main_activity, null, false, component);
  }

  public static AttractionsticketsMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (AttractionsticketsMainActivityBinding)bind(component, view, R.layout.attractionstickets_main_activity);
  }
}
