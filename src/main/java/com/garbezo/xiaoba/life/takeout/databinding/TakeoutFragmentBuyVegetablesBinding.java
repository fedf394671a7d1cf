/*
 * Gives typed access to the buy-vegetables fragment layout's three views and provides the inflate
 * and bind entry points for takeout_fragment_buy_vegetables. The overloads without a component
 * delegate to the ones with a component, passing DataBindingUtil's default. The fields are final
 * and set once by the constructor from the views a concrete subclass supplies.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class TakeoutFragmentBuyVegetablesBinding extends ViewDataBinding {
  /**
   * Holds the MultipleStateLayout375 from the layout. It is assigned once and never replaced.
   */
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
   */
  protected TakeoutFragmentBuyVegetablesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleState, RecyclerView recyclerview,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static TakeoutFragmentBuyVegetablesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  @NonNull
  public static TakeoutFragmentBuyVegetablesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout into root and attaches it there only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.takeout_fragment_buy_vegetables, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutFragmentBuyVegetablesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  @NonNull
  public static TakeoutFragmentBuyVegetablesBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout_ parameters apply only once a
    // container adds the view.
    return ViewDataBinding.<TakeoutFragmentBuyVegetablesBinding>inflateInternal(inflater, R.layout.takeout_fragment_buy_vegetables, null, false, component);
  }

  public static TakeoutFragmentBuyVegetablesBinding bind(@NonNull View view) {
    // The view must be the root of an inflated takeout_fragment_buy_vegetables layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  public static TakeoutFragmentBuyVegetablesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already tied to the view, or creates one for this layout id.
    return (TakeoutFragmentBuyVegetablesBinding)bind(component, view, R.layout.takeout_fragment_buy_vegetables);
  }
}
