/*
 * Holds the views of three_mall_include_good_detail_recommend: two RecyclerViews, two
 * LinearLayouts and three TextViews. Static inflate methods create the tree from that layout id,
 * and bind methods wrap an existing tree of it. Both routes pass through ViewDataBinding with the
 * same id. The overloads without a component supply DataBindingUtil's default one. The constructor
 * stores each view once, so the fields stay fixed for the binding's life.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeGoodDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final LinearLayout tabHomeLayout;

  @NonNull
  public final TextView tvRecommendMore;

  @NonNull
  public final TextView tvTabHot;

  @NonNull
  public final TextView tvTabRecommend;

  /**
   * recommendLayout receives the root view from the concrete subclass, so it is the same object as
   * getRoot().
   */
  protected ThreeMallIncludeGoodDetailRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView hotRecyclerView, LinearLayout recommendLayout,
      RecyclerView recommendRecyclerView, LinearLayout tabHomeLayout, TextView tvRecommendMore,
      TextView tvTabHot, TextView tvTabRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotRecyclerView = hotRecyclerView;
    this.recommendLayout = recommendLayout;
    this.recommendRecyclerView = recommendRecyclerView;
    this.tabHomeLayout = tabHomeLayout;
    this.tvRecommendMore = tvRecommendMore;
    this.tvTabHot = tvTabHot;
    this.tvTabRecommend = tvTabRecommend;
  }

  @NonNull
  public static ThreeMallIncludeGoodDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's shared one, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeGoodDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only takes layout params from
    // it.
    return ViewDataBinding.<ThreeMallIncludeGoodDetailRecommendBinding>inflateInternal(inflater, R.layout.three_mall_include_good_detail_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeGoodDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeGoodDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so attaching the returned root is left to the caller.
    return ViewDataBinding.<ThreeMallIncludeGoodDetailRecommendBinding>inflateInternal(inflater, R.layout.three_mall_include_good_detail_recommend, null, false, component);
  }

  public static ThreeMallIncludeGoodDetailRecommendBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeGoodDetailRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the recommend layout.
    return (ThreeMallIncludeGoodDetailRecommendBinding)bind(component, view, R.layout.three_mall_include_good_detail_recommend);
  }
}
