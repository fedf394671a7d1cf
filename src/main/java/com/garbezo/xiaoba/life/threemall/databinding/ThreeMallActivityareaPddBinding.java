/*
 * Holds typed references to every identified view of layout three_mall_activityarea_pdd. These
 * include the refresh, coordinator and app bar layouts, a banner, a recycler, a tab layout, a
 * height-wrapping pager, and a top bar with back, logo, search and rule views. The protected
 * constructor only stores the views a subclass resolved. The static inflate and bind overloads
 * create or attach the binding for that layout id, filling in DataBindingUtil's default component
 * when none is given.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager;
import com.youth.banner.CommonBanner;

public abstract class ThreeMallActivityareaPddBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout collapseChildLayout;

  @NonNull
  public final CommonBanner commonBanner;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView homeBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRuleTip;

  @NonNull
  public final ImageView ivTaobaoLogo;

  @NonNull
  public final RecyclerView pddTypeSpaceRecyclerview;

  /**
   * rootLayout is also the layout's root view; the implementation fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout searchBoxLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Argument order is alphabetical by field name, not by slot, so the subclass must cast each slot
   * into its matching position.
   */
  protected ThreeMallActivityareaPddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout collapseChildLayout,
      CommonBanner commonBanner, CoordinatorLayout coordinatorLayout, ImageView homeBg,
      ImageView ivBack, ImageView ivRuleTip, ImageView ivTaobaoLogo,
      RecyclerView pddTypeSpaceRecyclerview, RelativeLayout rootLayout,
      RelativeLayout searchBoxLayout, SmartRefreshLayout smartRefreshLayout, TabLayout tabLayout,
      RelativeLayout topLayout, RelativeLayout topSearchLayout,
      WrapContentHeightViewPager viewPager) {
    // The base class records the component, the root and the number of observed fields, which is
    // zero for this layout's implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseChildLayout = collapseChildLayout;
    this.commonBanner = commonBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.ivRuleTip = ivRuleTip;
    this.ivTaobaoLogo = ivTaobaoLogo;
    this.pddTypeSpaceRecyclerview = pddTypeSpaceRecyclerview;
    this.rootLayout = rootLayout;
    this.searchBoxLayout = searchBoxLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.topSearchLayout = topSearchLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ThreeMallActivityareaPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityareaPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ThreeMallActivityareaPddBinding>inflateInternal(inflater, R.layout.three_mall_activityarea_pdd, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityareaPddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityareaPddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root view is returned unattached.
    return ViewDataBinding.<ThreeMallActivityareaPddBinding>inflateInternal(inflater, R.layout.three_mall_activityarea_pdd, null, false, component);
  }

  public static ThreeMallActivityareaPddBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityareaPddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that is looked up is cast to this class for the caller.
    return (ThreeMallActivityareaPddBinding)bind(component, view, R.layout.three_mall_activityarea_pdd);
  }
}
