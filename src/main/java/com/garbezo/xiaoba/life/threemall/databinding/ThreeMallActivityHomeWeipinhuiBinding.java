/*
 * Declares the typed view holder for the three_mall_activity_home_weipinhui layout, with one final
 * reference per view that has an id. Each reference is set once in the constructor and never
 * reassigned. Callers get an instance through inflate, which creates new views from the layout, or
 * through bind, which wraps views that are already inflated. The concrete subclass picks each view
 * out of the mapped view array and passes it in. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the variant that takes one.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager;
import com.youth.banner.CommonBanner;

/**
 * Abstract, so instances come only from the static inflate and bind factories. The view fields are
 * public and final: views can be configured directly but never swapped for others.
 */
public abstract class ThreeMallActivityHomeWeipinhuiBinding extends ViewDataBinding {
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
  public final ImageView ivSaveMoneyTip;

  @NonNull
  public final ImageView ivTaobaoLogo;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout searchBoxLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View strategyLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout topSearchLayout;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Parameters are in alphabetical order of field name, not view order. The subclass must pass its
   * casts in exactly this order, because same-typed neighbours such as the five ImageViews would
   * silently swap if misordered. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ThreeMallActivityHomeWeipinhuiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout collapseChildLayout,
      CommonBanner commonBanner, CoordinatorLayout coordinatorLayout, ImageView homeBg,
      ImageView ivBack, ImageView ivRuleTip, ImageView ivSaveMoneyTip, ImageView ivTaobaoLogo,
      RelativeLayout rootLayout, RelativeLayout searchBoxLayout, SmartRefreshLayout smartRefreshLayout,
      View strategyLayout, TabLayout tabLayout, RelativeLayout topLayout, RelativeLayout topSearchLayout,
      WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseChildLayout = collapseChildLayout;
    this.commonBanner = commonBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.ivRuleTip = ivRuleTip;
    this.ivSaveMoneyTip = ivSaveMoneyTip;
    this.ivTaobaoLogo = ivTaobaoLogo;
    this.rootLayout = rootLayout;
    this.searchBoxLayout = searchBoxLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.strategyLayout = strategyLayout;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.topSearchLayout = topSearchLayout;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the inflated root is added to root at once. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ThreeMallActivityHomeWeipinhuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityHomeWeipinhuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the layout resource id, so the runtime class comes from the data
    // binding mapper for that layout; the type argument only fixes the static type.
    return ViewDataBinding.<ThreeMallActivityHomeWeipinhuiBinding>inflateInternal(inflater, R.layout.three_mall_activity_home_weipinhui, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityHomeWeipinhuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityHomeWeipinhuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root view detached, so the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<ThreeMallActivityHomeWeipinhuiBinding>inflateInternal(inflater, R.layout.three_mall_activity_home_weipinhui, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of creating one; the view should be the root of this
   * layout.
   */
  public static ThreeMallActivityHomeWeipinhuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityHomeWeipinhuiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for the layout id.
    return (ThreeMallActivityHomeWeipinhuiBinding)bind(component, view, R.layout.three_mall_activity_home_weipinhui);
  }
}
