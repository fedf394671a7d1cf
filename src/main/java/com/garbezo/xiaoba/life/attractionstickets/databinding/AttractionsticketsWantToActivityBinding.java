/*
 * Exposes typed references to the views of the attractionstickets_want_to_activity layout: a
 * SlideRecyclerView, a SmartRefreshLayout, a MultipleStateLayout, a RecyclerView, a LinearLayout
 * and the included common title bar binding. Static methods inflate or wrap that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in ViewDataBinding.bind. View lookup is left to a concrete subclass, and the
 * fields are set once in the constructor.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.SlideRecyclerView;

public abstract class AttractionsticketsWantToActivityBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView mSlideRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final MultipleStateLayout multipleState;

  @NonNull
  public final RecyclerView rcCityList;

  /**
   * This LinearLayout field is named root; inside the static inflate methods below, root is
   * instead the optional parent ViewGroup parameter, a separate object.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * An included layout appears as its own binding type rather than a View, so the title bar's
   * views are reached through this binding.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * A subclass passes the located views in this order, with the title bar given as the binding of
   * the included layout.
   */
  protected AttractionsticketsWantToActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlideRecyclerView mSlideRecyclerView,
      SmartRefreshLayout mSmartRefreshLayout, MultipleStateLayout multipleState,
      RecyclerView rcCityList, LinearLayout root,
      CommonIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSlideRecyclerView = mSlideRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.multipleState = multipleState;
    this.rcCityList = rcCityList;
    this.root = root;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Supplies the default component. The root parameter here is the parent ViewGroup, not the root
   * field.
   */
  @NonNull
  public static AttractionsticketsWantToActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsWantToActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsWantToActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_want_to_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached; the caller must install the result, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static AttractionsticketsWantToActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsWantToActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsWantToActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_want_to_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the deprecated overload takes an explicit
   * component instead of the default.
   */
  public static AttractionsticketsWantToActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsWantToActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsWantToActivityBinding)bind(component, view, R.layout.attractionstickets_want_to_activity);
  }
}
