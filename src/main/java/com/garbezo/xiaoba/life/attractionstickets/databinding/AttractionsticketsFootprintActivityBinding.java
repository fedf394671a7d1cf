/*
 * Declares the typed view handles for the footprint screen layout and the static ways to obtain
 * them. The inflate overloads build the view tree from
 * R.layout.attractionstickets_footprint_activity, and bind attaches to a tree that already exists.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or the library's
 * bind.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class AttractionsticketsFootprintActivityBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  /**
   * Binding of the included title bar layout, not a plain view; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * The fields are final and set once here, in the order a subclass constructor passes them.
   */
  protected AttractionsticketsFootprintActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleStateLayout, RecyclerView recyclerView,
      LinearLayout root, CommonIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static AttractionsticketsFootprintActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFootprintActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<AttractionsticketsFootprintActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_footprint_activity, null, false, component);
  }

  @NonNull
  public static AttractionsticketsFootprintActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFootprintActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same layout id as the other overloads; here the caller chooses the parent and whether the
    // view is attached to it.
    return ViewDataBinding.<AttractionsticketsFootprintActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_footprint_activity, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from the attractionstickets_footprint_activity layout, whose id this
   * call passes to the library.
   */
  public static AttractionsticketsFootprintActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsFootprintActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsFootprintActivityBinding)bind(component, view, R.layout.attractionstickets_footprint_activity);
  }
}
