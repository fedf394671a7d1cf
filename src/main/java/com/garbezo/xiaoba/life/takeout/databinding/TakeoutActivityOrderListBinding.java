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
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.takeout.R;

/**
 * Holds the views of takeout_activity_order_list that have ids. The included title bar is exposed
 * as its own binding rather than as a view.
 */
public abstract class TakeoutActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final ViewPager viewPager;

  protected TakeoutActivityOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout,
      CommonIncludeNormalTitleBarBinding titleBarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TakeoutActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  @NonNull
  public static TakeoutActivityOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot are passed straight through, so the layout params from the root
    // element apply when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.takeout_activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutActivityOrderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  @NonNull
  public static TakeoutActivityOrderListBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached. The caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<TakeoutActivityOrderListBinding>inflateInternal(inflater, R.layout.takeout_activity_order_list, null, false, component);
  }

  public static TakeoutActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This is NOT a method that external developers should call.
   */
  @Deprecated
  public static TakeoutActivityOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The cast assumes the lookup returns a binding of
    // this layout's type.
    return (TakeoutActivityOrderListBinding)bind(component, view, R.layout.takeout_activity_order_list);
  }
}
