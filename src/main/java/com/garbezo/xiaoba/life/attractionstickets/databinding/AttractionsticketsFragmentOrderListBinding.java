/*
 * Holds the three views of the order-list tab layout as public final fields: a multi-state
 * wrapper, a RecyclerView and a SmartRefreshLayout. Static factories either inflate that layout or
 * bind a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component on. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout, and the concrete binding then fills the fields through the protected
 * constructor.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.attractionstickets_fragment_order_list: one tab of the ticket orders.
 */
public abstract class AttractionsticketsFragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Receives views the subclass has already located by id. _localFieldCount is the number of
   * observed fields the subclass tracks, and it is 0 for this layout.
   */
  protected AttractionsticketsFragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, MultipleStateLayout375 multipleState, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static AttractionsticketsFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both the layout and the component are fixed here, so every inflate overload funnels into
    // these two inflateInternal calls.
    return ViewDataBinding.<AttractionsticketsFragmentOrderListBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the view is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<AttractionsticketsFragmentOrderListBinding>inflateInternal(inflater, R.layout.attractionstickets_fragment_order_list, null, false, component);
  }

  public static AttractionsticketsFragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsFragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout.
    return (AttractionsticketsFragmentOrderListBinding)bind(component, view, R.layout.attractionstickets_fragment_order_list);
  }
}
