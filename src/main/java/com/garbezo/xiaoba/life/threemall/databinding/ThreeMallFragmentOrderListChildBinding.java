/*
 * Holds typed references to the views of the three_mall_fragment_order_list_child layout and gives
 * the static ways to get them, either by inflating the layout or by binding a view that is already
 * inflated. Each inflate or bind overload without a component argument forwards to its sibling
 * with DataBindingUtil.getDefaultComponent(). That sibling passes the layout id to
 * ViewDataBinding, which builds the concrete binding. The constructor only stores what it
 * receives, so every field is set once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView;

@SuppressWarnings("unchecked")
public abstract class ThreeMallFragmentOrderListChildBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout guessYouLikeTipLayout;

  @NonNull
  public final ThreeMallIncludeNoOrderDataLayoutBinding noDataLayout;

  @NonNull
  public final MaxHeightRecyclerView recyclerViewGuessYouLike;

  @NonNull
  public final MaxHeightRecyclerView recyclerViewOrder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvGuessYouLike;

  @NonNull
  public final TextView tvNoMoreOrder;

  /**
   * A concrete subclass calls this after it has located each view; _localFieldCount goes unchanged
   * to ViewDataBinding and gives the number of observed fields that subclass tracks.
   */
  protected ThreeMallFragmentOrderListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout guessYouLikeTipLayout,
      ThreeMallIncludeNoOrderDataLayoutBinding noDataLayout,
      MaxHeightRecyclerView recyclerViewGuessYouLike,
      MaxHeightRecyclerView recyclerViewOrder, NestedScrollView scrollView,
      SmartRefreshLayout smartRefreshLayout, TextView tvGuessYouLike, TextView tvNoMoreOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessYouLikeTipLayout = guessYouLikeTipLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerViewGuessYouLike = recyclerViewGuessYouLike;
    this.recyclerViewOrder = recyclerViewOrder;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGuessYouLike = tvGuessYouLike;
    this.tvNoMoreOrder = tvNoMoreOrder;
  }

  @NonNull
  public static ThreeMallFragmentOrderListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflater takes layout parameters from root
    // but does not add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentOrderListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallFragmentOrderListChildBinding>inflateInternal(inflater, R.layout.three_mall_fragment_order_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallFragmentOrderListChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentOrderListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent together with attachToRoot false gives back a detached root view that has no
    // layout parameters taken from a parent.
    return ViewDataBinding.<ThreeMallFragmentOrderListChildBinding>inflateInternal(inflater, R.layout.three_mall_fragment_order_list_child, null, false, component);
  }

  @NonNull
  public static ThreeMallFragmentOrderListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentOrderListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from this layout id, and the binding that
    // ViewDataBinding returns is narrowed to this type by the cast.
    return (ThreeMallFragmentOrderListChildBinding)bind(component, view, R.layout.three_mall_fragment_order_list_child);
  }
}
