/*
 * Holds the typed view handles for the three_mall_activity_no_goods_page layout and the static
 * entry points that create them. Each inflate overload and each bind overload routes through a
 * ViewDataBinding helper, which builds the concrete subclass and passes in the located views. The
 * fields are set once in the constructor. The title bar and no-data areas are included bindings,
 * not plain views.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView;

public abstract class ThreeMallActivityNoGoodsPageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final RelativeLayout guessYouLikeTipLayout;

  @NonNull
  public final ThreeMallIncludeNoOrderDataLayoutBinding noDataLayout;

  @NonNull
  public final MaxHeightRecyclerView recyclerViewGuessYouLike;

  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvGuessYouLike;

  /**
   * Views arrive already found and are stored by position, so the argument order must match this
   * parameter list. _localFieldCount sizes the base class's table of observable slots.
   */
  protected ThreeMallActivityNoGoodsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView contentLayout, RelativeLayout guessYouLikeTipLayout,
      ThreeMallIncludeNoOrderDataLayoutBinding noDataLayout,
      MaxHeightRecyclerView recyclerViewGuessYouLike,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout, TextView tvGuessYouLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.guessYouLikeTipLayout = guessYouLikeTipLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerViewGuessYouLike = recyclerViewGuessYouLike;
    this.titleBarLayout = titleBarLayout;
    this.tvGuessYouLike = tvGuessYouLike;
  }

  @NonNull
  public static ThreeMallActivityNoGoodsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityNoGoodsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.three_mall_activity_no_goods_page selects the layout that is inflated and mapped.
    return ViewDataBinding.<ThreeMallActivityNoGoodsPageBinding>inflateInternal(inflater, R.layout.three_mall_activity_no_goods_page, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityNoGoodsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, detached inflate path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityNoGoodsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching return a root that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<ThreeMallActivityNoGoodsPageBinding>inflateInternal(inflater, R.layout.three_mall_activity_no_goods_page, null, false, component);
  }

  @NonNull
  public static ThreeMallActivityNoGoodsPageBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityNoGoodsPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout resource.
    return (ThreeMallActivityNoGoodsPageBinding)bind(component, view, R.layout.three_mall_activity_no_goods_page);
  }
}
