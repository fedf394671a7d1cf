/*
 * Exposes the views of the common_activity_city_picker layout as final fields. These are a search
 * edit text, a list of all cities, a search-result list with its empty view, a side letter bar
 * with an overlay text view, the root layout and the binding of an included title bar. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind ends in
 * the base bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). CommonActivityCityPickerBindingImpl supplies the actual
 * views through the protected constructor.
 */
package com.garbezo.xiaoba.life.payment.databinding;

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
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.SideLetterBar;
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
   * titleBarLayout is a nested binding for an included layout, not a View. The title bar's own
   * views are reached through that binding's fields.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvLetterOverlay;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The subclass
   * passes 1, for the title bar. The views must arrive in this exact parameter order, because the
   * two ListView and two LinearLayout parameters could be swapped without a compile error.
   */
  protected CommonActivityCityPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, NoEmojiEditText etSearch,
      ListView listviewAllCity, ListView listviewSearchResult, LinearLayout root,
      SideLetterBar sideLetterBar, CommonIncludeNormalTitleBarBinding titleBarLayout,
      TextView tvLetterOverlay) {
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
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonActivityCityPickerBinding>inflateInternal(inflater, R.layout.common_activity_city_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonActivityCityPickerBinding>inflateInternal(inflater, R.layout.common_activity_city_picker, null, false, component);
  }

  /**
   * Wraps a view already inflated from common_activity_city_picker instead of inflating a new one.
   */
  public static CommonActivityCityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityCityPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonActivityCityPickerBinding)bind(component, view, R.layout.common_activity_city_picker);
  }
}
