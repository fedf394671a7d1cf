/*
 * Declares the search-result screen's binding: typed, non-null, final references to the layout's
 * views and to the bindings of its two includes. The concrete subclass assigns them once through
 * the constructor. Static factories either inflate the three_mall_activity_search_result layout or
 * bind an already inflated view. The overloads without a component argument pass DataBindingUtil's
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class ThreeMallActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goodsListLayout;

  @NonNull
  public final ImageView ivSortOrientation;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final MultipleStateLayout375 multipleStateLayout;

  /**
   * Included layouts are exposed as their own binding objects, not as plain views.
   */
  @NonNull
  public final ThreeMallIncludeSearchConditionBinding searchCondition;

  @NonNull
  public final ThreeMallIncludeSearchLayoutToolbarBinding searchLayout;

  @NonNull
  public final RecyclerView searchResultRecyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvClassifyDy;

  @NonNull
  public final TextView tvClassifyJd;

  @NonNull
  public final TextView tvClassifyPdd;

  @NonNull
  public final TextView tvClassifyQuanwang;

  @NonNull
  public final TextView tvClassifyTaobao;

  @NonNull
  public final TextView tvClassifyWph;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. Six
   * parameters share the TextView type, so a swapped argument in the subclass call would compile
   * and wire the wrong view.
   */
  protected ThreeMallActivitySearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout goodsListLayout, ImageView ivSortOrientation,
      ImageView ivToTop, MultipleStateLayout375 multipleStateLayout,
      ThreeMallIncludeSearchConditionBinding searchCondition,
      ThreeMallIncludeSearchLayoutToolbarBinding searchLayout, RecyclerView searchResultRecyclerview,
      SmartRefreshLayout smartRefreshLayout, TextView tvClassifyDy, TextView tvClassifyJd,
      TextView tvClassifyPdd, TextView tvClassifyQuanwang, TextView tvClassifyTaobao,
      TextView tvClassifyWph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsListLayout = goodsListLayout;
    this.ivSortOrientation = ivSortOrientation;
    this.ivToTop = ivToTop;
    this.multipleStateLayout = multipleStateLayout;
    this.searchCondition = searchCondition;
    this.searchLayout = searchLayout;
    this.searchResultRecyclerview = searchResultRecyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvClassifyDy = tvClassifyDy;
    this.tvClassifyJd = tvClassifyJd;
    this.tvClassifyPdd = tvClassifyPdd;
    this.tvClassifyQuanwang = tvClassifyQuanwang;
    this.tvClassifyTaobao = tvClassifyTaobao;
    this.tvClassifyWph = tvClassifyWph;
  }

  @NonNull
  public static ThreeMallActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. When attachToRoot is
    // false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ThreeMallActivitySearchResultBinding>inflateInternal(inflater, R.layout.three_mall_activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached and without parent
    // layout parameters.
    return ViewDataBinding.<ThreeMallActivitySearchResultBinding>inflateInternal(inflater, R.layout.three_mall_activity_search_result, null, false, component);
  }

  public static ThreeMallActivitySearchResultBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivitySearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from this same layout.
    return (ThreeMallActivitySearchResultBinding)bind(component, view, R.layout.three_mall_activity_search_result);
  }
}
