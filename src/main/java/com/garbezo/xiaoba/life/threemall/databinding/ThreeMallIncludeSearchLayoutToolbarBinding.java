/*
 * Exposes three views of a search toolbar layout: a back icon, a search icon and a search text. A
 * caller obtains an instance by inflating the layout through one of the static inflate overloads,
 * or by binding a view that is already inflated. Overloads without a component supply
 * DataBindingUtil's default, and all of them reach ViewDataBinding's routines with this layout's
 * resource id.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeSearchLayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the three given views in final fields after the superclass is initialized.
   */
  protected ThreeMallIncludeSearchLayoutToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivSearchIcon, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ThreeMallIncludeSearchLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeSearchLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the toolbar joins root; otherwise it is returned unattached.
    return ViewDataBinding.<ThreeMallIncludeSearchLayoutToolbarBinding>inflateInternal(inflater, R.layout.three_mall_include_search_layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeSearchLayoutToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeSearchLayoutToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ThreeMallIncludeSearchLayoutToolbarBinding>inflateInternal(inflater, R.layout.three_mall_include_search_layout_toolbar, null, false, component);
  }

  public static ThreeMallIncludeSearchLayoutToolbarBinding bind(@NonNull View view) {
    // Wraps an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeSearchLayoutToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding type tied to this layout id.
    return (ThreeMallIncludeSearchLayoutToolbarBinding)bind(component, view, R.layout.three_mall_include_search_layout_toolbar);
  }
}
