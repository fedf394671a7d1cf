/*
 * Abstract binding for the city-picker layout: it exposes each view with an id as a final field
 * and offers static inflate and bind factories that all end in ViewDataBinding's inflateInternal
 * or bind with R.layout.common_activity_city_picker. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed overloads. The
 * concrete CommonActivityCityPickerBindingImpl finds the views and passes them through the
 * protected constructor.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.utils.citypicker.util.SideLetterBar;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public abstract class CommonActivityCityPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final NoEmojiEditText etSearch;

  @NonNull
  public final ListView listviewAllCity;

  @NonNull
  public final ListView listviewSearchResult;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SideLetterBar sideLetterBar;

  /**
   * Is the binding of the included title-bar layout, not a View, so its own views are reached
   * through it.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvLetterOverlay;

  /**
   * _localFieldCount sizes the parent's table of observed fields; the Impl passes 1, for
   * titleBarLayout.
   */
  protected CommonActivityCityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, NoEmojiEditText etSearch, ListView listviewAllCity,
      ListView listviewSearchResult, LinearLayout root, SideLetterBar sideLetterBar,
      CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvLetterOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.listviewAllCity = listviewAllCity;
    this.listviewSearchResult = listviewSearchResult;
    this.root = root;
    this.sideLetterBar = sideLetterBar;
    this.titleBarLayout = titleBarLayout;
    this.tvLetterOverlay = tvLetterOverlay;
  }

  /**
   * With a parent and attachToRoot false, the root takes the parent's layout params but is not
   * added to it; with true it is added.
   */
  @NonNull
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityCityPickerBinding>inflateInternal(inflater, R.layout.common_activity_city_picker, root, attachToRoot, component);
  }

  /**
   * Ends in the overload that passes a null parent and false, so no parent layout params are
   * applied to the root.
   */
  @NonNull
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonActivityCityPickerBinding>inflateInternal(inflater, R.layout.common_activity_city_picker, null, false, component);
  }

  /**
   * The view must be the root of an inflated common_activity_city_picker layout, because the
   * layout id is passed along to ViewDataBinding.bind.
   */
  public static CommonActivityCityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static CommonActivityCityPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonActivityCityPickerBinding)bind(component, view, R.layout.common_activity_city_picker);
  }
}
