/*
 * Typed view holder for the integral detail layout, exposing a RecyclerView and two nested
 * bindings for included layouts: a title bar and a no-data view. The nested bindings are fields of
 * their own binding types, so their views are reached through them rather than directly. inflate
 * creates the views from the layout and bind wraps an existing tree; both route through
 * ViewDataBinding. Overloads without a component use DataBindingUtil's default.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallActivityIntegralDetailBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a view; use noDataLayout.getRoot() to show or hide the included
   * view.
   */
  @NonNull
  public final ThreeMallIncludeNoDataLayoutBinding noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * Argument order must match the subclass's casts position by position.
   */
  protected ThreeMallActivityIntegralDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThreeMallIncludeNoDataLayoutBinding noDataLayout,
      RecyclerView recyclerview, ThreeMallIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ThreeMallActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the result to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallActivityIntegralDetailBinding>inflateInternal(inflater, R.layout.three_mall_activity_integral_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached for the caller to add.
    return ViewDataBinding.<ThreeMallActivityIntegralDetailBinding>inflateInternal(inflater, R.layout.three_mall_activity_integral_detail, null, false, component);
  }

  public static ThreeMallActivityIntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityIntegralDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by layout id and casts it to this type.
    return (ThreeMallActivityIntegralDetailBinding)bind(component, view, R.layout.three_mall_activity_integral_detail);
  }
}
