/*
 * Exposes the views of the three_mall_main_activity_home_pdd layout as public final fields, with
 * static factories that inflate that layout or attach to an existing view tree. Eighteen of the
 * fields are plain views. One field holds the binding of an included layout, so a caller reaches
 * the views inside it through that second object. The constructor only stores what a subclass has
 * already looked up. The inflate and bind overloads without a component supply DataBindingUtil's
 * default component to the deprecated overloads, which name the layout resource to
 * ViewDataBinding.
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

public abstract class ThreeMallMainActivityHomePddBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final LinearLayout collapseChildLayout;

  public final CommonBanner commonBanner;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView homeBg;

  public final ImageView ivBack;

  public final ImageView ivRuleTip;

  public final ImageView ivTaobaoLogo;

  /**
   * This container wraps the included brand-column layout, whose views are reached through
   * ticketBrandColumnLayout rather than here.
   */
  public final LinearLayout llTicketBrandColumnLayout;

  public final RecyclerView pddTypeSpaceRecyclerview;

  public final RelativeLayout rootLayout;

  public final RelativeLayout searchBoxLayout;

  public final SmartRefreshLayout smartRefreshLayout;

  public final TabLayout tabLayout;

  /**
   * This is the binding of the included three_mall_include_home_ticket_brand_column layout, not a
   * View. Use its own fields for the views inside it.
   */
  public final ThreeMallIncludeHomeTicketBrandColumnBinding ticketBrandColumnLayout;

  public final RelativeLayout topLayout;

  public final RelativeLayout topSearchLayout;

  /**
   * This is an ImageView, not a TextView, whatever its prefix suggests.
   */
  public final ImageView tvRedbagPdd;

  public final WrapContentHeightViewPager viewPager;

  /**
   * Every argument is stored as given with no null check, so a subclass must pass the views in
   * exactly this parameter order. _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass uses.
   */
  protected ThreeMallMainActivityHomePddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout collapseChildLayout,
      CommonBanner commonBanner, CoordinatorLayout coordinatorLayout, ImageView homeBg,
      ImageView ivBack, ImageView ivRuleTip, ImageView ivTaobaoLogo,
      LinearLayout llTicketBrandColumnLayout, RecyclerView pddTypeSpaceRecyclerview,
      RelativeLayout rootLayout, RelativeLayout searchBoxLayout,
      SmartRefreshLayout smartRefreshLayout, TabLayout tabLayout,
      ThreeMallIncludeHomeTicketBrandColumnBinding ticketBrandColumnLayout,
      RelativeLayout topLayout, RelativeLayout topSearchLayout, ImageView tvRedbagPdd,
      WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseChildLayout = collapseChildLayout;
    this.commonBanner = commonBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.ivRuleTip = ivRuleTip;
    this.ivTaobaoLogo = ivTaobaoLogo;
    this.llTicketBrandColumnLayout = llTicketBrandColumnLayout;
    this.pddTypeSpaceRecyclerview = pddTypeSpaceRecyclerview;
    this.rootLayout = rootLayout;
    this.searchBoxLayout = searchBoxLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.ticketBrandColumnLayout = ticketBrandColumnLayout;
    this.topLayout = topLayout;
    this.topSearchLayout = topSearchLayout;
    this.tvRedbagPdd = tvRedbagPdd;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ThreeMallMainActivityHomePddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallMainActivityHomePddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout parameters for the inflated tree, and attachToRoot
    // decides whether the tree is also added to it.
    return ViewDataBinding.<ThreeMallMainActivityHomePddBinding>inflateInternal(inflater, R.layout.three_mall_main_activity_home_pdd, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallMainActivityHomePddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallMainActivityHomePddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout parameters are dropped until the caller adds
    // the view to a container.
    return ViewDataBinding.<ThreeMallMainActivityHomePddBinding>inflateInternal(inflater, R.layout.three_mall_main_activity_home_pdd, null, false, component);
  }

  public static ThreeMallMainActivityHomePddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallMainActivityHomePddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This maps the existing view tree against this layout id. The cast assumes the view was
    // inflated from three_mall_main_activity_home_pdd.
    return (ThreeMallMainActivityHomePddBinding)bind(component, view, R.layout.three_mall_main_activity_home_pdd);
  }
}
