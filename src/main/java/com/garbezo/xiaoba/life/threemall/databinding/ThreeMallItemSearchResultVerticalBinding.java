/*
 * Keeps a reference to the single image view of the vertical search result item and provides the
 * inflate and bind factories for R.layout.three_mall_item_search_result_vertical. The overloads
 * without a component add DataBindingUtil.getDefaultComponent(), and every path ends in
 * inflateInternal or the base bind with that layout id.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * A subclass provides the view lookup and the rebinding hooks of ViewDataBinding.
 */
public abstract class ThreeMallItemSearchResultVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * The one image view found in the layout goes into the final field, and _localFieldCount is
   * passed up unchanged.
   */
  protected ThreeMallItemSearchResultVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  /**
   * Adds the default component and defers; attachToRoot decides whether the inflated view is added
   * to the parent.
   */
  @NonNull
  public static ThreeMallItemSearchResultVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemSearchResultVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSearchResultVerticalBinding>inflateInternal(inflater, R.layout.three_mall_item_search_result_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and its layout_* attributes are ignored.
   */
  @NonNull
  public static ThreeMallItemSearchResultVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemSearchResultVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSearchResultVerticalBinding>inflateInternal(inflater, R.layout.three_mall_item_search_result_vertical, null, false, component);
  }

  /**
   * The view must come from three_mall_item_search_result_vertical; the base result is cast to
   * this class.
   */
  public static ThreeMallItemSearchResultVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemSearchResultVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThreeMallItemSearchResultVerticalBinding)bind(component, view, R.layout.three_mall_item_search_result_vertical);
  }
}
