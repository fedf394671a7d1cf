/*
 * Typed view binding for the three_mall_activity layout, holding a FrameLayout and the binding of
 * an included bottom tab bar. Inflate and bind overloads all reach ViewDataBinding with that
 * layout id; the shorter ones supply DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

@SuppressWarnings("unchecked")
public abstract class ThreeMallActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ThreeMallIncludeTabBottomViewBinding mainTabBar;

  /**
   * Subclasses pass the FrameLayout and the tab bar binding already found in the inflated tree,
   * plus the count of observed fields.
   */
  protected ThreeMallActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentLayout, ThreeMallIncludeTabBottomViewBinding mainTabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
    this.mainTabBar = mainTabBar;
  }

  @NonNull
  public static ThreeMallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the result is cast to this
    // type.
    return ViewDataBinding.<ThreeMallActivityBinding>inflateInternal(inflater, R.layout.three_mall_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<ThreeMallActivityBinding>inflateInternal(inflater, R.layout.three_mall_activity, null, false, component);
  }

  public static ThreeMallActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result for this layout id to this type; the default-component overload above
    // forwards here.
    return (ThreeMallActivityBinding)bind(component, view, R.layout.three_mall_activity);
  }
}
