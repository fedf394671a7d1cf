/*
 * Holds the five views of a search toolbar with an editable field: an IconEditText, a back icon, a
 * search icon, a container and a search text. The static inflate overloads create the layout, and
 * the bind overloads wrap an existing view. Overloads without a component pass DataBindingUtil's
 * default component, and each path reaches ViewDataBinding with this layout's resource id.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.IconEditText;

public abstract class ThreeMallIncludeSearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final IconEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * The argument order here differs from the order of the slots in the bindings array, so a
   * subclass must match each view to its parameter by type and position.
   */
  protected ThreeMallIncludeSearchToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconEditText etSearch, ImageView ivBack, ImageView ivSearchIcon,
      RelativeLayout searchLayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.searchLayout = searchLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ThreeMallIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the toolbar to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ThreeMallIncludeSearchToolbarBinding>inflateInternal(inflater, R.layout.three_mall_include_search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the toolbar detached, so the caller must add it to a parent.
    return ViewDataBinding.<ThreeMallIncludeSearchToolbarBinding>inflateInternal(inflater, R.layout.three_mall_include_search_toolbar, null, false, component);
  }

  public static ThreeMallIncludeSearchToolbarBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeSearchToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this layout id maps to this binding type.
    return (ThreeMallIncludeSearchToolbarBinding)bind(component, view, R.layout.three_mall_include_search_toolbar);
  }
}
