/*
 * Exposes typed references to the views of the three_mall_fragment_main layout, among them an
 * AppBarLayout, a CoordinatorLayout, a SmartRefreshLayout, two RecyclerViews, a TabLayout, a
 * WrapContentHeightViewPager, a banner and a marquee text view. Two members, brandAdLayout and
 * discountColumnLayout, hold child binding objects for included layouts rather than views, so
 * their inner views are reached through those objects. The protected constructor stores every
 * reference once. The static inflate and bind methods supply the layout id and binding component
 * before delegating to ViewDataBinding.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.garbezo.xiaoba.life.widget.MyMarqueeTextView;
import com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager;
import com.youth.banner.CommonBanner;

public abstract class ThreeMallFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityAreaRecyclerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout areaInLayout;

  @NonNull
  public final FrameLayout areaOutLayout;

  /**
   * A nested binding for an included layout, not a View; its own fields give access to the views
   * inside it.
   */
  @NonNull
  public final ThreeMallIncludeAdLayoutBrandBinding brandAdLayout;

  @NonNull
  public final LinearLayout classifyLayout;

  @NonNull
  public final RelativeLayout classifyRecyclerViewLayout;

  @NonNull
  public final LinearLayout collapseChildLayout;

  @NonNull
  public final CommonBanner commonBanner;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Also a nested binding for an included layout; reach its views through its fields.
   */
  @NonNull
  public final ThreeMallIncludeHomeDiscountColumnBinding discountColumnLayout;

  @NonNull
  public final ImageView homeBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivRuleTip;

  @NonNull
  public final ImageView ivSaveMoneyTip;

  @NonNull
  public final ImageView ivTaobaoLogo;

  @NonNull
  public final MyMarqueeTextView marqueeView;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout searchBoxLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as plain View, so code that needs a subclass API has to cast it.
   */
  @NonNull
  public final View strategyLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topSearchLayout;

  /**
   * Declared with the app's own ViewPager subclass rather than the base class, so its extra
   * behaviour is available without a cast.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Arguments are positional; several share a type (nine RelativeLayouts, six ImageViews), so a
   * swapped argument would land in the wrong field without a compile error. The two include
   * bindings arrive already built.
   */
  protected ThreeMallFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityAreaRecyclerView, AppBarLayout appBarLayout,
      RelativeLayout areaInLayout, FrameLayout areaOutLayout,
      ThreeMallIncludeAdLayoutBrandBinding brandAdLayout, LinearLayout classifyLayout,
      RelativeLayout classifyRecyclerViewLayout, LinearLayout collapseChildLayout,
      CommonBanner commonBanner, CoordinatorLayout coordinatorLayout,
      ThreeMallIncludeHomeDiscountColumnBinding discountColumnLayout, ImageView homeBg,
      ImageView ivBack, ImageView ivNoticeClose, ImageView ivRuleTip, ImageView ivSaveMoneyTip,
      ImageView ivTaobaoLogo, MyMarqueeTextView marqueeView, RelativeLayout noticeLayout,
      RecyclerView recyclerView, RelativeLayout rootLayout, RelativeLayout searchBoxLayout,
      SmartRefreshLayout smartRefreshLayout, View strategyLayout, TabLayout tabLayout,
      RelativeLayout topLayout, RelativeLayout topSearchLayout, WrapContentHeightViewPager viewPager) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAreaRecyclerView = activityAreaRecyclerView;
    this.appBarLayout = appBarLayout;
    this.areaInLayout = areaInLayout;
    this.areaOutLayout = areaOutLayout;
    this.brandAdLayout = brandAdLayout;
    this.classifyLayout = classifyLayout;
    this.classifyRecyclerViewLayout = classifyRecyclerViewLayout;
    this.collapseChildLayout = collapseChildLayout;
    this.commonBanner = commonBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.discountColumnLayout = discountColumnLayout;
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.ivNoticeClose = ivNoticeClose;
    this.ivRuleTip = ivRuleTip;
    this.ivSaveMoneyTip = ivSaveMoneyTip;
    this.ivTaobaoLogo = ivTaobaoLogo;
    this.marqueeView = marqueeView;
    this.noticeLayout = noticeLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchBoxLayout = searchBoxLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.strategyLayout = strategyLayout;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.topSearchLayout = topSearchLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ThreeMallFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root to build layout
    // parameters.
    return ViewDataBinding.<ThreeMallFragmentMainBinding>inflateInternal(inflater, R.layout.three_mall_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree whose root layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<ThreeMallFragmentMainBinding>inflateInternal(inflater, R.layout.three_mall_fragment_main, null, false, component);
  }

  public static ThreeMallFragmentMainBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from three_mall_fragment_main.
    return (ThreeMallFragmentMainBinding)bind(component, view, R.layout.three_mall_fragment_main);
  }
}
