/*
 * Typed data-binding handle for the takeout_activity_buy_vegetables_order_list layout, giving
 * direct access to a SlidingTabLayout, a ViewPager and the nested binding of an included title
 * bar. Callers either inflate the layout through the static factories or bind an existing view.
 * Every path passes this layout id to ViewDataBinding and uses DataBindingUtil's default component
 * when none is supplied.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbezo.xiaoba.life.takeout.R;

public abstract class TakeoutActivityBuyVegetablesOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * A binding rather than a view, because the title bar comes from an included layout with its own
   * binding.
   */
  @NonNull
  public final TakeoutIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes in the views it found; they are stored in final fields, so they never
   * change for the life of this binding.
   */
  protected TakeoutActivityBuyVegetablesOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout,
      TakeoutIncludeNormalTitleBarBinding titleBarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TakeoutActivityBuyVegetablesOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityBuyVegetablesOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TakeoutActivityBuyVegetablesOrderListBinding>inflateInternal(inflater, R.layout.takeout_activity_buy_vegetables_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutActivityBuyVegetablesOrderListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityBuyVegetablesOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the resulting root view itself, for
    // example with setContentView.
    return ViewDataBinding.<TakeoutActivityBuyVegetablesOrderListBinding>inflateInternal(inflater, R.layout.takeout_activity_buy_vegetables_order_list, null, false, component);
  }

  public static TakeoutActivityBuyVegetablesOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutActivityBuyVegetablesOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the result is cast to this binding type.
    return (TakeoutActivityBuyVegetablesOrderListBinding)bind(component, view, R.layout.takeout_activity_buy_vegetables_order_list);
  }
}
