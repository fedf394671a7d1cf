/*
 * Keeps a reference to the single text view of the search key item layout and provides the inflate
 * and bind factories for R.layout.three_mall_item_search_key. The overloads without a component
 * add DataBindingUtil.getDefaultComponent(), and every path reaches inflateInternal or the base
 * bind with that layout id.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * A subclass provides the lookup of the view and the rebinding hooks.
 */
public abstract class ThreeMallItemSearchKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchItemName;

  /**
   * The one view found in the layout is stored in the final field, and _localFieldCount goes on to
   * ViewDataBinding.
   */
  protected ThreeMallItemSearchKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSearchItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchItemName = tvSearchItemName;
  }

  /**
   * Adds the default component and defers; attachToRoot decides whether the inflated view joins
   * the parent.
   */
  @NonNull
  public static ThreeMallItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSearchKeyBinding>inflateInternal(inflater, R.layout.three_mall_item_search_key, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is returned detached and the root's layout_* attributes
   * are ignored.
   */
  @NonNull
  public static ThreeMallItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSearchKeyBinding>inflateInternal(inflater, R.layout.three_mall_item_search_key, null, false, component);
  }

  /**
   * The view must come from three_mall_item_search_key; the base result is cast to this class.
   */
  public static ThreeMallItemSearchKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemSearchKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThreeMallItemSearchKeyBinding)bind(component, view, R.layout.three_mall_item_search_key);
  }
}
