/*
 * Declares the typed handle for the mine fragment layout: public references to its views, two
 * bindable data variables, and static entry points that inflate that layout or attach to it. The
 * view fields are filled once by the constructor and never reassigned. The two variables are
 * written only through abstract setters that a concrete subclass supplies. Every inflate and bind
 * overload ends in a base-class call keyed on R.layout.three_mall_fragment_mine, using the default
 * binding component unless one is given.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.threemall.beans.MineEconomyBean;
import com.garbezo.xiaoba.life.threemall.widget.OrderMarqueeView;

public abstract class ThreeMallFragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout feedbackLayout;
    @NonNull
    public final RelativeLayout forTheAccountLayout;
    @NonNull
    public final RelativeLayout integralLayout;
    @NonNull
    public final RelativeLayout invalidOrderLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivSettingTip;
    @NonNull
    public final RelativeLayout myHistoryLayout;
    @NonNull
    public final RelativeLayout mySelectLayout;
    @NonNull
    public final OrderMarqueeView orderMarqueeView;
    @NonNull
    public final RelativeLayout returnRulesLayout;
    @NonNull
    public final RelativeLayout saveMoneyTip;
    @NonNull
    public final RelativeLayout serviceCenterLayout;
    @NonNull
    public final RelativeLayout settledOrderLayout;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final RelativeLayout totalOrderLayout;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvIntegralNumberAfter;
    @NonNull
    public final TextView tvIntegralNumberBefore;
    @NonNull
    public final TextView tvOrderMore;
    @NonNull
    public final TextView tvWindUp;
    @NonNull
    public final TextView tvWindUpNumberAfter;
    @NonNull
    public final TextView tvWindUpNumberBefore;
    @NonNull
    public final RelativeLayout windUpLayout;
    /**
     * Set only through setUserInfo; getUserInfo returns it as last stored, possibly null.
     */
    @Bindable
    protected UserInfoBean mUserInfo;
    /**
     * Set only through setMineEconomyBean and read back by getMineEconomyBean; null is allowed.
     */
    @Bindable
    protected MineEconomyBean mMineEconomyBean;

    /**
     * Takes each view already located by the caller and stores it once. _localFieldCount tells the
     * base class how many observable fields it may watch.
     */
    protected ThreeMallFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout feedbackLayout, RelativeLayout forTheAccountLayout, RelativeLayout integralLayout, RelativeLayout invalidOrderLayout, ImageView ivBack, ImageView ivSetting, ImageView ivSettingTip, RelativeLayout myHistoryLayout, RelativeLayout mySelectLayout, OrderMarqueeView orderMarqueeView, RelativeLayout returnRulesLayout, RelativeLayout saveMoneyTip, RelativeLayout serviceCenterLayout, RelativeLayout settledOrderLayout, SmartRefreshLayout smartRefreshLayout, RelativeLayout totalOrderLayout, TextView tvIntegral, TextView tvIntegralNumberAfter, TextView tvIntegralNumberBefore, TextView tvOrderMore, TextView tvWindUp, TextView tvWindUpNumberAfter, TextView tvWindUpNumberBefore, RelativeLayout windUpLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackLayout = feedbackLayout;
        this.forTheAccountLayout = forTheAccountLayout;
        this.integralLayout = integralLayout;
        this.invalidOrderLayout = invalidOrderLayout;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.ivSettingTip = ivSettingTip;
        this.myHistoryLayout = myHistoryLayout;
        this.mySelectLayout = mySelectLayout;
        this.orderMarqueeView = orderMarqueeView;
        this.returnRulesLayout = returnRulesLayout;
        this.saveMoneyTip = saveMoneyTip;
        this.serviceCenterLayout = serviceCenterLayout;
        this.settledOrderLayout = settledOrderLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.totalOrderLayout = totalOrderLayout;
        this.tvIntegral = tvIntegral;
        this.tvIntegralNumberAfter = tvIntegralNumberAfter;
        this.tvIntegralNumberBefore = tvIntegralNumberBefore;
        this.tvOrderMore = tvOrderMore;
        this.tvWindUp = tvWindUp;
        this.tvWindUpNumberAfter = tvWindUpNumberAfter;
        this.tvWindUpNumberBefore = tvWindUpNumberBefore;
        this.windUpLayout = windUpLayout;
    }

    /**
     * Implemented by the concrete binding, which stores the value and schedules a rebind of the
     * views that read it.
     */
    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    @Nullable
    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }

    public abstract void setMineEconomyBean(@Nullable MineEconomyBean mineEconomyBean);

    @Nullable
    public MineEconomyBean getMineEconomyBean() {
        return mMineEconomyBean;
    }

    /**
     * Inflates the mine layout under an optional parent; attachToRoot decides whether the new view
     * is added to root, as with LayoutInflater.
     */
    @NonNull
    public static ThreeMallFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form, but with an explicit binding component that may be null.
     */
    @NonNull
    @Deprecated
    public static ThreeMallFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ThreeMallFragmentMineBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_mine, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static ThreeMallFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ThreeMallFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ThreeMallFragmentMineBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_mine, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from the mine layout, using the default component.
     */
    public static ThreeMallFragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up or creates the binding for this view, keyed on the mine layout id, then casts the
     * result to this type.
     */
    @Deprecated
    public static ThreeMallFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThreeMallFragmentMineBinding)bind(component, view, com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_mine);
    }
}
