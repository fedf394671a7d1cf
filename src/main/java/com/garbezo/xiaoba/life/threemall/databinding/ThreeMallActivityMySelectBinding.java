/*
 * Holds the typed view handles for the three_mall_activity_my_select layout and the static entry
 * points that create them. Callers either inflate the layout through an inflate overload or wrap
 * an already inflated view with bind. Every path ends in a ViewDataBinding helper, which chooses
 * the concrete subclass and passes in the views it located. The public final fields are set once
 * in the constructor and can be read any time after creation. noDataLayout and titleBarLayout
 * expose the two included layouts as bindings of their own, not as plain views.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView;

public abstract class ThreeMallActivityMySelectBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout checkedNumLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final RelativeLayout guessYouLikeTipLayout;

  @NonNull
  public final ThreeMallIncludeNoOrderDataLayoutBinding noDataLayout;

  @NonNull
  public final RelativeLayout operateLayout;

  @NonNull
  public final MaxHeightRecyclerView recyclerViewGuessYouLike;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutOut;

  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCheckedNum;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGuessYouLike;

  /**
   * The subclass passes every view it has already found in the layout, and each is stored without
   * a check. Arguments are matched by position, so their order must follow this parameter list
   * exactly. _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ThreeMallActivityMySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkedNumLayout, NestedScrollView contentLayout,
      RelativeLayout guessYouLikeTipLayout, ThreeMallIncludeNoOrderDataLayoutBinding noDataLayout,
      RelativeLayout operateLayout, MaxHeightRecyclerView recyclerViewGuessYouLike,
      RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayoutOut,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout, TextView tvCheckAll,
      TextView tvCheckedNum, TextView tvDelete, TextView tvGuessYouLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedNumLayout = checkedNumLayout;
    this.contentLayout = contentLayout;
    this.guessYouLikeTipLayout = guessYouLikeTipLayout;
    this.noDataLayout = noDataLayout;
    this.operateLayout = operateLayout;
    this.recyclerViewGuessYouLike = recyclerViewGuessYouLike;
    this.recyclerview = recyclerview;
    this.smartRefreshLayoutOut = smartRefreshLayoutOut;
    this.titleBarLayout = titleBarLayout;
    this.tvCheckAll = tvCheckAll;
    this.tvCheckedNum = tvCheckedNum;
    this.tvDelete = tvDelete;
    this.tvGuessYouLike = tvGuessYouLike;
  }

  @NonNull
  public static ThreeMallActivityMySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component and defers to the four-argument overload, so
    // both forms inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityMySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, and R.layout.three_mall_activity_my_select selects
    // which layout is inflated and mapped.
    return ViewDataBinding.<ThreeMallActivityMySelectBinding>inflateInternal(inflater, R.layout.three_mall_activity_my_select, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityMySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then takes the detached inflate path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityMySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is not in any hierarchy
    // until the caller adds it.
    return ViewDataBinding.<ThreeMallActivityMySelectBinding>inflateInternal(inflater, R.layout.three_mall_activity_my_select, null, false, component);
  }

  @NonNull
  public static ThreeMallActivityMySelectBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityMySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout resource.
    return (ThreeMallActivityMySelectBinding)bind(component, view, R.layout.three_mall_activity_my_select);
  }
}
