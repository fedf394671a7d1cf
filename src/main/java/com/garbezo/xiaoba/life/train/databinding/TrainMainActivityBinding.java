/*
 * Gives typed access to a screen built from a FrameLayout and an embedded tab bar binding, with
 * the same inflate and bind factories as the tab bar, tied to the layout resource
 * train_main_activity. The tab bar is exposed as its own binding object, so callers reach its
 * views through mainTabBar instead of through fields on this class.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * Binding of the included tab bar; the subclass links it as a contained binding, so
   * invalidation, pending checks and the lifecycle owner also pass down to it.
   */
  @NonNull
  public final TrainIncludeTabBottomViewBinding mainTabBar;

  /**
   * The tab bar binding must already be built when it arrives here; this constructor only stores
   * it.
   */
  protected TrainMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentLayout, TrainIncludeTabBottomViewBinding mainTabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
    this.mainTabBar = mainTabBar;
  }

  @NonNull
  public static TrainMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainMainActivityBinding>inflateInternal(inflater, R.layout.train_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainMainActivityBinding>inflateInternal(inflater, R.layout.train_main_activity, null, false, component);
  }

  public static TrainMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from train_main_activity.
    return (TrainMainActivityBinding)bind(component, view, R.layout.train_main_activity);
  }
}
