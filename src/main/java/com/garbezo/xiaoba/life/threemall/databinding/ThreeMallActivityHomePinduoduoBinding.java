/*
 * Declares typed, non-null handles to the views of a home screen layout with a collapsing header,
 * refresh layout, banner, tabs and pager, and the static entry points that yield a binding for it.
 * The inflate overloads load the layout resource and return the binding that the data binding
 * mapper creates for it; the bind overloads attach to a view tree already inflated from the same
 * layout. A subclass supplies the views, looked up once at construction, and the final fields do
 * not change afterwards.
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

import com.google.android.material.tabs.TabLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager;
import com.youth.banner.CommonBanner;

public abstract class ThreeMallActivityHomePinduoduoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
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
    /**
     * Outermost view of the layout, slot 0 in the mapped array.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout searchBoxLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout topSearchLayout;
    @NonNull
    public final WrapContentHeightViewPager viewPager;

    /**
     * Callers pass views already looked up, in this exact order; _localFieldCount is the number of
     * observed fields the subclass tracks, 0 for this layout's implementation.
     */
    protected ThreeMallActivityHomePinduoduoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , LinearLayout collapseChildLayout
        , CommonBanner commonBanner
        , CoordinatorLayout coordinatorLayout
        , ImageView homeBg
        , ImageView ivBack
        , ImageView ivRuleTip
        , ImageView ivTaobaoLogo
        , RelativeLayout rootLayout
        , RelativeLayout searchBoxLayout
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
        , TabLayout tabLayout
        , RelativeLayout topLayout
        , RelativeLayout topSearchLayout
        , WrapContentHeightViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapseChildLayout = collapseChildLayout;
        this.commonBanner = commonBanner;
        this.coordinatorLayout = coordinatorLayout;
        this.homeBg = homeBg;
        this.ivBack = ivBack;
        this.ivRuleTip = ivRuleTip;
        this.ivTaobaoLogo = ivTaobaoLogo;
        this.rootLayout = rootLayout;
        this.searchBoxLayout = searchBoxLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
        this.topLayout = topLayout;
        this.topSearchLayout = topSearchLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ThreeMallActivityHomePinduoduoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ThreeMallActivityHomePinduoduoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ThreeMallActivityHomePinduoduoBinding>inflateInternal(inflater, R.layout.three_mall_activity_home_pinduoduo, root, attachToRoot, component);
    }
    @NonNull
    public static ThreeMallActivityHomePinduoduoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ThreeMallActivityHomePinduoduoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // parameters until the view is added to a parent.
        return ViewDataBinding.<ThreeMallActivityHomePinduoduoBinding>inflateInternal(inflater, R.layout.three_mall_activity_home_pinduoduo, null, false, component);
    }
    public static ThreeMallActivityHomePinduoduoBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ThreeMallActivityHomePinduoduoBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper picks the implementation by layout id; the cast holds only when that id is
        // this layout.
        return (ThreeMallActivityHomePinduoduoBinding)bind(component, view, R.layout.three_mall_activity_home_pinduoduo);
    }
}
