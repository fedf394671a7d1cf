/*
 * Abstract binding for a second home-screen layout that shares the exact field set, field types
 * and constructor parameter order of the home binding above. It holds final references to 17 views
 * and one included discount-column binding. The static inflate and bind overloads pass this
 * class's own layout resource to ViewDataBinding, which builds or finds the concrete binding.
 * Because the constructor order matches the other class, any change to one layout's views must be
 * mirrored in the subclass call that supplies them.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallActivityHomeJingdongBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.LinearLayout collapseChildLayout;
    @NonNull
    public final com.youth.banner.CommonBanner commonBanner;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * This field is a child binding, not a View, and the included layout's views are reached
     * through it.
     */
    @NonNull
    public final com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding discountColumnLayout;
    @NonNull
    public final android.widget.ImageView homeBg;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivRuleTip;
    @NonNull
    public final android.widget.ImageView ivSaveMoneyTip;
    @NonNull
    public final android.widget.ImageView ivTaobaoLogo;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout searchBoxLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View strategyLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final android.widget.RelativeLayout topSearchLayout;
    @NonNull
    public final com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager viewPager;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding tracks. Each argument is
   * stored once into the field of the same name, so the caller's argument order decides which view
   * lands in which field.
   */
  protected ThreeMallActivityHomeJingdongBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.LinearLayout collapseChildLayout, com.youth.banner.CommonBanner commonBanner,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBinding discountColumnLayout,
      android.widget.ImageView homeBg, android.widget.ImageView ivBack,
      android.widget.ImageView ivRuleTip, android.widget.ImageView ivSaveMoneyTip,
      android.widget.ImageView ivTaobaoLogo, android.widget.RelativeLayout rootLayout,
      android.widget.RelativeLayout searchBoxLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, android.view.View strategyLayout,
      com.google.android.material.tabs.TabLayout tabLayout, android.widget.RelativeLayout topLayout,
      android.widget.RelativeLayout topSearchLayout,
      com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseChildLayout = collapseChildLayout;
    this.commonBanner = commonBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.discountColumnLayout = discountColumnLayout;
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
   * With attachToRoot true, the new root is added to the parent. With false, the parent only
   * supplies the layout parameters.
   */
  @NonNull
  public static ThreeMallActivityHomeJingdongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityHomeJingdongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding registered for that
    // layout. A null component means no custom binding component is used.
    return ViewDataBinding.<ThreeMallActivityHomeJingdongBinding>inflateInternal(inflater, R.layout.three_mall_activity_home_jingdong, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityHomeJingdongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityHomeJingdongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no layout parameters from a container.
    return ViewDataBinding.<ThreeMallActivityHomeJingdongBinding>inflateInternal(inflater, R.layout.three_mall_activity_home_jingdong, null, false, component);
  }

  public static ThreeMallActivityHomeJingdongBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityHomeJingdongBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this class's layout resource.
    return (ThreeMallActivityHomeJingdongBinding)bind(component, view, R.layout.three_mall_activity_home_jingdong);
  }
}
