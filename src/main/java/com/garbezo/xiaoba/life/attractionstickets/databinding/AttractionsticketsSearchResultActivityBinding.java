/*
 * Declares typed handles for a search-result layout. These are image, text and relative-layout
 * views, a RecyclerView, a MultipleStateLayout375, a SmartRefreshLayout, and searchLayout, which
 * is a nested binding for an included toolbar layout. The constructor stores each handle once,
 * from arguments the subclass supplies in parameter order. Static inflate and bind overloads
 * create or wrap the layout through ViewDataBinding; the shorter ones pass DataBindingUtil's
 * default component to the deprecated ones that accept an explicit component.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.attractionstickets_search_result_activity: scenic spots matching a search, sortable.
 */
public abstract class AttractionsticketsSearchResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpToTop;

  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView rcAttractions;

  @NonNull
  public final RelativeLayout rlComprehensive;

  @NonNull
  public final RelativeLayout rlDistanceFirst;

  @NonNull
  public final RelativeLayout rlPraiseFirst;

  /**
   * Unlike the other fields, this is a binding and not a View; its own fields reach the views of
   * the included layout, and the subclass keeps its pending bindings in step with this one.
   */
  @NonNull
  public final AttractionsticketsIncludeSearchToolbarBinding searchLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvDistanceFirst;

  @NonNull
  public final TextView tvPraiseFirst;

  /**
   * The subclass passes 1 for _localFieldCount, which reserves the single observed slot for
   * searchLayout.
   */
  protected AttractionsticketsSearchResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUpToTop, MultipleStateLayout375 multipleState, RecyclerView rcAttractions, RelativeLayout rlComprehensive, RelativeLayout rlDistanceFirst, RelativeLayout rlPraiseFirst, AttractionsticketsIncludeSearchToolbarBinding searchLayout, SmartRefreshLayout smartRefreshLayout, TextView tvComprehensive, TextView tvDistanceFirst, TextView tvPraiseFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpToTop = ivUpToTop;
    this.multipleState = multipleState;
    this.rcAttractions = rcAttractions;
    this.rlComprehensive = rlComprehensive;
    this.rlDistanceFirst = rlDistanceFirst;
    this.rlPraiseFirst = rlPraiseFirst;
    this.searchLayout = searchLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvComprehensive = tvComprehensive;
    this.tvDistanceFirst = tvDistanceFirst;
    this.tvPraiseFirst = tvPraiseFirst;
  }

  @NonNull
  public static AttractionsticketsSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the result is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.attractionstickets_search_result_activity through the
    // given component and returns the binding built for it, typed as this class.
    return ViewDataBinding.<AttractionsticketsSearchResultActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_search_result_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the two-argument overload, which passes no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsSearchResultActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_search_result_activity, null, false, component);
  }

  public static AttractionsticketsSearchResultActivityBinding bind(@NonNull View view) {
    // Builds the binding over a view tree already inflated from this layout, instead of inflating
    // it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsSearchResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttractionsticketsSearchResultActivityBinding)bind(component, view, R.layout.attractionstickets_search_result_activity);
  }
}
