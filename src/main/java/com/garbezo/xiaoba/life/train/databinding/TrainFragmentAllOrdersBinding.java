/*
 * Exposes six views of the train_fragment_all_orders layout as final fields: a title bar, a back
 * icon, a SlidingTabLayout and a ViewPager, plus the background and outer layouts. It also offers
 * static factories that inflate that layout or attach to an existing view. Overloads without a
 * component use DataBindingUtil's default component and forward to the ones that call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbezo.xiaoba.life.train.R;

public abstract class TrainFragmentAllOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The subclass fills rootLayout from slot 0 of its bindings array, so it is the layout's outer
   * view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The tab strip and the pager are separate fields, and nothing in this class links them. Any
   * pairing between them has to be made by the caller.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass must pass the views in this parameter order. A mismatch would put the wrong view
   * in a field or fail at the subclass's cast.
   */
  protected TrainFragmentAllOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout homeBg, ImageView ivBack, RelativeLayout rlTitle,
      RelativeLayout rootLayout, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TrainFragmentAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainFragmentAllOrdersBinding>inflateInternal(inflater, R.layout.train_fragment_all_orders, root, attachToRoot, component);
  }

  @NonNull
  public static TrainFragmentAllOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nowhere.
    return ViewDataBinding.<TrainFragmentAllOrdersBinding>inflateInternal(inflater, R.layout.train_fragment_all_orders, null, false, component);
  }

  @NonNull
  public static TrainFragmentAllOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainFragmentAllOrdersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view tree inflated from train_fragment_all_orders, cast to this
    // type.
    return (TrainFragmentAllOrdersBinding)bind(component, view, R.layout.train_fragment_all_orders);
  }
}
