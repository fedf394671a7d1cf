/*
 * Declares the binding for the earning_second_floor_activity layout, holding its return button and
 * fragment container as final fields set by the protected constructor. Each inflate and bind
 * overload without a component fetches DataBindingUtil's default component. It then forwards to
 * the deprecated overload that takes one, which passes the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.garbezo.xiaoba.life.earning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.earning.R;

public abstract class EarningSecondFloorActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The views arrive already located; the constructor only stores them after the base constructor
   * records the root and the local field count.
   */
  protected EarningSecondFloorActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnReturn, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static EarningSecondFloorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningSecondFloorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the
    // inflated layout is added to the parent.
    return ViewDataBinding.<EarningSecondFloorActivityBinding>inflateInternal(inflater, R.layout.earning_second_floor_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EarningSecondFloorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningSecondFloorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back without being
    // attached to any parent.
    return ViewDataBinding.<EarningSecondFloorActivityBinding>inflateInternal(inflater, R.layout.earning_second_floor_activity, null, false, component);
  }

  public static EarningSecondFloorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningSecondFloorActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view must come from, and the cast assumes
    // the result is this layout's binding.
    return (EarningSecondFloorActivityBinding)bind(component, view, R.layout.earning_second_floor_activity);
  }
}
