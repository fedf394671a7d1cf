/*
 * Gives typed access to the views of three_mall_activity_recommend and creates instances of it.
 * Each inflate and bind overload passes R.layout.three_mall_activity_recommend to a
 * ViewDataBinding static helper. From that id the library builds the concrete subclass, which
 * hands the found views and the title bar binding to the protected constructor. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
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
import com.garbezo.xiaoba.life.threemall.widget.MultipleStateLayoutThreeMall;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of three_mall_activity_recommend. The recommended goods screen: a refreshable goods list
 * under a title bar.
 */
public abstract class ThreeMallActivityRecommendBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayoutThreeMall multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Binding of the included title bar, not a View.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBar;

  /**
   * Called only by the concrete subclass; parameter order here differs from the order of the slots
   * it reads, so each argument is matched by type and position, not by slot index.
   */
  protected ThreeMallActivityRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayoutThreeMall multipleStateLayout,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ThreeMallIncludeNormalTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ThreeMallActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallActivityRecommendBinding>inflateInternal(inflater, R.layout.three_mall_activity_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so parent-dependent layout parameters stay unresolved until the root is
    // added to one.
    return ViewDataBinding.<ThreeMallActivityRecommendBinding>inflateInternal(inflater, R.layout.three_mall_activity_recommend, null, false, component);
  }

  /**
   * The view must be the root of an already inflated copy of this layout.
   */
  public static ThreeMallActivityRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallActivityRecommendBinding)bind(component, view, R.layout.three_mall_activity_recommend);
  }
}
