/*
 * Holds typed references to the tab strip, the included title bar and the pager of the order
 * screen layout, and offers static inflate and bind entry points. The plain overloads fetch the
 * default binding component and forward to the deprecated ones, which hand the layout id to
 * ViewDataBinding. A subclass passes in the actual views.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;

public abstract class AttractionsticketsOrderActivityBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * This is the binding of the included title bar layout rather than a plain view, so the title
   * bar's own views are reached through it.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are positional after the three base arguments, so a subclass must pass them in exactly
   * this order.
   */
  protected AttractionsticketsOrderActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout,
      CommonIncludeNormalTitleBarBinding titleBarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AttractionsticketsOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null until one is set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull

  @SuppressWarnings("unchecked")
  public static AttractionsticketsOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsOrderActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_order_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull

  @SuppressWarnings("unchecked")
  public static AttractionsticketsOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back unattached and gets no
    // layout params from a container.
    return ViewDataBinding.<AttractionsticketsOrderActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_order_activity, null, false, component);
  }

  public static AttractionsticketsOrderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated

  @SuppressWarnings("unchecked")
  public static AttractionsticketsOrderActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from this layout, and the result is cast from
    // ViewDataBinding.
    return (AttractionsticketsOrderActivityBinding)bind(component, view, R.layout.attractionstickets_order_activity);
  }
}
