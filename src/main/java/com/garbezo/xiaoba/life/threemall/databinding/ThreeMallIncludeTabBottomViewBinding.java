/*
 * Gives typed access to the home and mine tabs of the three_mall_include_tab_bottom_view layout,
 * each made of an image, a label and a container. Callers either inflate that layout through the
 * static inflate methods or wrap an existing tree through bind. The concrete subclass assigns
 * every final field in its constructor. The short overloads delegate to longer ones, passing the
 * default component.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeTabBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final LinearLayout tabMineLayout;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  /**
   * Stores each tab view exactly once. Because the fields are final, they cannot be pointed at
   * other views after construction.
   */
  protected ThreeMallIncludeTabBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTabHome, ImageView ivTabMine, LinearLayout tabHomeLayout,
      LinearLayout tabMineLayout, TextView tvTabHome, TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.tabHomeLayout = tabHomeLayout;
    this.tabMineLayout = tabMineLayout;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
  }

  @NonNull
  public static ThreeMallIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters. With true, the
    // inflated view is also added to the root before the binding is returned.
    return ViewDataBinding.<ThreeMallIncludeTabBottomViewBinding>inflateInternal(inflater, R.layout.three_mall_include_tab_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ThreeMallIncludeTabBottomViewBinding>inflateInternal(inflater, R.layout.three_mall_include_tab_bottom_view, null, false, component);
  }

  public static ThreeMallIncludeTabBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeTabBottomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can build the binding that matches it. The cast holds
    // only for a view inflated from three_mall_include_tab_bottom_view.
    return (ThreeMallIncludeTabBottomViewBinding)bind(component, view, R.layout.three_mall_include_tab_bottom_view);
  }
}
