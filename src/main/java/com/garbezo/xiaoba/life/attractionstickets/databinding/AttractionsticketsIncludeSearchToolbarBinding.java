/*
 * Holds typed references to the search toolbar's five views and gives static ways to get a binding
 * for that layout, either by inflating it or by wrapping a view already inflated from it. Each
 * overload without a component passes DataBindingUtil's default component on to the deprecated
 * overload that takes one, and that overload hands the layout id to the library. The concrete
 * subclass finds the views and fills the fields through the protected constructor.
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
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

/**
 * Views of R.layout.attractionstickets_include_search_toolbar: back, city choice, search box and search button.
 */
public abstract class AttractionsticketsIncludeSearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final NoEmojiEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChooseCity;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters follow the alphabetical order of the field names. The caller must pass views in
   * exactly this order: the two TextViews share a type, so swapping them would still compile.
   */
  protected AttractionsticketsIncludeSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, NoEmojiEditText etSearch, ImageView ivBack, LinearLayout llChooseCity, TextView tvCityName, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llChooseCity = llChooseCity;
    this.tvCityName = tvCityName;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static AttractionsticketsIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsIncludeSearchToolbarBinding>inflateInternal(inflater, R.layout.attractionstickets_include_search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a view tree.
    return ViewDataBinding.<AttractionsticketsIncludeSearchToolbarBinding>inflateInternal(inflater, R.layout.attractionstickets_include_search_toolbar, null, false, component);
  }

  public static AttractionsticketsIncludeSearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsIncludeSearchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that the library returns a
    // binding of this type for it.
    return (AttractionsticketsIncludeSearchToolbarBinding)bind(component, view, R.layout.attractionstickets_include_search_toolbar);
  }
}
