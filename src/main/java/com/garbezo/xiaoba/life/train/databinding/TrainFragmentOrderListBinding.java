/*
 * Declares typed handles to the three views of the train order-list layout: a multiple-state
 * container, a refresh layout and a RecyclerView. It binds no variables. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.train_fragment_order_list. The bind
 * overloads wrap an already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views to the constructor.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class TrainFragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Each handle is final and assigned once, after the base constructor has run.
   */
  protected TrainFragmentOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleState, RecyclerView recyclerview,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static TrainFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TrainFragmentOrderListBinding>inflateInternal(inflater, R.layout.train_fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static TrainFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view unattached, with no parent layout parameters.
    return ViewDataBinding.<TrainFragmentOrderListBinding>inflateInternal(inflater, R.layout.train_fragment_order_list, null, false, component);
  }

  public static TrainFragmentOrderListBinding bind(@NonNull View view) {
    // Same as the two-argument form, but with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainFragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from train_fragment_order_list.
    return (TrainFragmentOrderListBinding)bind(component, view, R.layout.train_fragment_order_list);
  }
}
