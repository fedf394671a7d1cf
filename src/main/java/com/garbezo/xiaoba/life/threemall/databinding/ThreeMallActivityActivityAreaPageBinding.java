/*
 * Typed view binding for the three_mall_activity_activity_area_page layout. It exposes a
 * LinearLayout, a MultipleStateLayoutThreeMall, a RecyclerView, a SmartRefreshLayout, a
 * SlidingTabLayout, a ViewPager and an included title bar binding. Inflate and bind overloads all
 * reach ViewDataBinding with that layout id; the shorter ones fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.widget.MultipleStateLayoutThreeMall;

@SuppressWarnings("unchecked")
public abstract class ThreeMallActivityActivityAreaPageBinding extends ViewDataBinding {
  /**
   * Bound from the view with id has_classify_layout; it is the only field whose name differs from
   * its id.
   */
  @NonNull
  public final LinearLayout hasClassifyLayout;

  @NonNull
  public final MultipleStateLayoutThreeMall multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views in alphabetical field order, not in slot order, so a subclass must pass each
   * one in the matching position.
   */
  protected ThreeMallActivityActivityAreaPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout hasClassifyLayout,
      MultipleStateLayoutThreeMall multipleStateLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, SlidingTabLayout tabLayout,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasClassifyLayout = hasClassifyLayout;
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.titleBarLayout = titleBarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ThreeMallActivityActivityAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityActivityAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the base class; attachToRoot decides whether the new tree is added to root,
    // which may be null.
    return ViewDataBinding.<ThreeMallActivityActivityAreaPageBinding>inflateInternal(inflater, R.layout.three_mall_activity_activity_area_page, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityActivityAreaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityActivityAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<ThreeMallActivityActivityAreaPageBinding>inflateInternal(inflater, R.layout.three_mall_activity_activity_area_page, null, false, component);
  }

  public static ThreeMallActivityActivityAreaPageBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityActivityAreaPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type; the layout id tells the base class which binding to
    // build.
    return (ThreeMallActivityActivityAreaPageBinding)bind(component, view, R.layout.three_mall_activity_activity_area_page);
  }
}
