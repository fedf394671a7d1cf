/*
 * Holds typed references to six views of the bottom tab layout (two ImageViews, two LinearLayouts
 * and two TextViews) and gives static ways to get a binding by inflating that layout or wrapping
 * an already inflated view. Overloads without a component pass DataBindingUtil's default component
 * on to the deprecated ones that take it, and those hand the layout id to the library. The
 * concrete subclass looks up the views and fills the fields through the protected constructor.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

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

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Views of R.layout.attractionstickets_include_tab_bottom_view, the home and mine tabs.
 */
public abstract class AttractionsticketsIncludeTabBottomViewBinding extends ViewDataBinding {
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
   * Views arrive in alphabetical order of field name. Each type appears twice, so passing the home
   * and mine views the other way round would compile and silently swap the tabs.
   */
  protected AttractionsticketsIncludeTabBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTabHome, ImageView ivTabMine, LinearLayout tabHomeLayout, LinearLayout tabMineLayout, TextView tvTabHome, TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.tabHomeLayout = tabHomeLayout;
    this.tabMineLayout = tabMineLayout;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
  }

  @NonNull
  public static AttractionsticketsIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsIncludeTabBottomViewBinding>inflateInternal(inflater, R.layout.attractionstickets_include_tab_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsIncludeTabBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not in any view tree until the
    // caller adds it.
    return ViewDataBinding.<AttractionsticketsIncludeTabBottomViewBinding>inflateInternal(inflater, R.layout.attractionstickets_include_tab_bottom_view, null, false, component);
  }

  public static AttractionsticketsIncludeTabBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsIncludeTabBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (AttractionsticketsIncludeTabBottomViewBinding)bind(component, view, R.layout.attractionstickets_include_tab_bottom_view);
  }
}
