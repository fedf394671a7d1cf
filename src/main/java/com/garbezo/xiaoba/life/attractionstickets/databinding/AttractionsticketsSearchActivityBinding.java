/*
 * Exposes typed references to the views with ids in the attractionstickets_search_activity layout,
 * and to the binding of its included search toolbar, and supplies static inflate and bind
 * factories for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in the base bind with the same id. The forms without
 * a component argument pass DataBindingUtil.getDefaultComponent(). The Impl subclass fills the
 * fields once through the protected constructor.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;

public abstract class AttractionsticketsSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonFlowLayout flHistoryRecord;

  @NonNull
  public final CommonFlowLayout flHotRecord;

  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSpiltLineOne;

  @NonNull
  public final LinearLayout llSpiltLineTwo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlHistory;

  /**
   * A nested binding for the included search toolbar, not a View. The subclass observes it as its
   * one local field.
   */
  @NonNull
  public final AttractionsticketsIncludeSearchToolbarBinding searchLayout;

  @NonNull
  public final TextView tvHotSearchText;

  /**
   * Stores the views located by the subclass. The parameter order here is the order the subclass
   * must pass them in.
   */
  protected AttractionsticketsSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonFlowLayout flHistoryRecord, CommonFlowLayout flHotRecord,
      LinearLayout hotSearchLayout, ImageView ivDelete, LinearLayout llSpiltLineOne,
      LinearLayout llSpiltLineTwo, NestedScrollView nestedScrollView, RelativeLayout rlHistory,
      AttractionsticketsIncludeSearchToolbarBinding searchLayout, TextView tvHotSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHistoryRecord = flHistoryRecord;
    this.flHotRecord = flHotRecord;
    this.hotSearchLayout = hotSearchLayout;
    this.ivDelete = ivDelete;
    this.llSpiltLineOne = llSpiltLineOne;
    this.llSpiltLineTwo = llSpiltLineTwo;
    this.nestedScrollView = nestedScrollView;
    this.rlHistory = rlHistory;
    this.searchLayout = searchLayout;
    this.tvHotSearchText = tvHotSearchText;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
   * supplies layout params.
   */
  @NonNull
  public static AttractionsticketsSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AttractionsticketsSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsSearchActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_search_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the component overload below.
   */
  @NonNull
  public static AttractionsticketsSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AttractionsticketsSearchActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsSearchActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_search_activity, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is supplied.
   */
  public static AttractionsticketsSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AttractionsticketsSearchActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout's id, so the binding it returns matches the cast.
    return (AttractionsticketsSearchActivityBinding)bind(component, view, R.layout.attractionstickets_search_activity);
  }
}
