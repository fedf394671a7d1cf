/*
 * Holds the typed handles for the three_mall_activity_order_list layout: a sliding tab strip, a
 * view pager and an included title bar binding. Callers get an instance from an inflate overload
 * or from bind on an existing view. Each route goes through a ViewDataBinding helper, which
 * supplies the located views to the constructor.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallActivityOrderListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are stored in argument order without checks. _localFieldCount sizes the base class's
   * observable slot table.
   */
  protected ThreeMallActivityOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ThreeMallActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated and which binding type is returned.
    return ViewDataBinding.<ThreeMallActivityOrderListBinding>inflateInternal(inflater, R.layout.three_mall_activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is detached until the caller adds it.
    return ViewDataBinding.<ThreeMallActivityOrderListBinding>inflateInternal(inflater, R.layout.three_mall_activity_order_list, null, false, component);
  }

  @NonNull
  public static ThreeMallActivityOrderListBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ThreeMallActivityOrderListBinding)bind(component, view, R.layout.three_mall_activity_order_list);
  }
}
