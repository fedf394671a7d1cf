/*
 * Declares the typed fields for the goods-detail layout: twenty-two views plus bindings for four
 * included layouts (bottom bar, recommendations, shop info and title bar). A subclass supplies
 * every one through the protected constructor. The static inflate and bind overloads produce an
 * instance for the goods-detail layout resource; the overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work and cast.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.widget.MultipleStateLayoutThreeMall;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.garbezo.xiaoba.life.widget.StrikeTextView;
import com.youth.banner.MixCommonBanner;

public abstract class ThreeMallActivityGoodsDetailBinding extends ViewDataBinding {

    /**
     * This is a binding of an included layout, not a view; recommendLayout, shopInfoLayout and
     * titleLayout are bindings in the same way, and their views are reached through them.
     */
    public final ThreeMallIncludeGoodBottomBarBinding bottomLayout;

    public final MixCommonBanner commonBanner;

    public final RelativeLayout couponLayout;

    public final MultipleStateLayoutThreeMall multipleStateLayout;

    public final ThreeMallIncludeGoodDetailRecommendBinding recommendLayout;

    public final RelativeLayout returnRulesLayout;

    public final RelativeLayout rlContent;

    public final GradationScrollView scrollView;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View serviceCutLine;

    public final LinearLayout serviceLayout;

    public final ThreeMallIncludeShopInfoBinding shopInfoLayout;

    public final ThreeMallIncludeGoodTitleBarBinding titleLayout;

    public final TextView tvCouponDate;

    public final TextView tvCouponMoney;

    public final TextView tvCouponMoneyUnit;

    public final TextView tvFreightTip;

    public final TextView tvGetNow;

    public final TextView tvGoodsName;

    public final TextView tvIntegral;

    public final TextView tvMoneyNow;

    /**
     * Declared as the custom StrikeTextView rather than TextView, so a subclass must pass a view
     * of that class.
     */
    public final StrikeTextView tvMoneyOrigin;

    public final TextView tvMoneyUnit;

    public final TextView tvPosterTip;

    public final TextView tvReturnTip;

    public final TextView tvServiceTip;

    public final TextView tvVolume;


    /**
     * The twenty-six arguments are stored one to one, so a subclass must pass them in exactly this
     * order. Many share the type TextView or RelativeLayout, so a swap would still compile but
     * wire the wrong view to a field.
     */
    protected ThreeMallActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ThreeMallIncludeGoodBottomBarBinding bottomLayout, MixCommonBanner commonBanner, RelativeLayout couponLayout,
            MultipleStateLayoutThreeMall multipleStateLayout, ThreeMallIncludeGoodDetailRecommendBinding recommendLayout,
            RelativeLayout returnRulesLayout, RelativeLayout rlContent, GradationScrollView scrollView, View serviceCutLine,
            LinearLayout serviceLayout, ThreeMallIncludeShopInfoBinding shopInfoLayout, ThreeMallIncludeGoodTitleBarBinding titleLayout,
            TextView tvCouponDate, TextView tvCouponMoney, TextView tvCouponMoneyUnit, TextView tvFreightTip,
            TextView tvGetNow, TextView tvGoodsName, TextView tvIntegral, TextView tvMoneyNow,
            StrikeTextView tvMoneyOrigin, TextView tvMoneyUnit, TextView tvPosterTip, TextView tvReturnTip,
            TextView tvServiceTip, TextView tvVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.commonBanner = commonBanner;
        this.couponLayout = couponLayout;
        this.multipleStateLayout = multipleStateLayout;
        this.recommendLayout = recommendLayout;
        this.returnRulesLayout = returnRulesLayout;
        this.rlContent = rlContent;
        this.scrollView = scrollView;
        this.serviceCutLine = serviceCutLine;
        this.serviceLayout = serviceLayout;
        this.shopInfoLayout = shopInfoLayout;
        this.titleLayout = titleLayout;
        this.tvCouponDate = tvCouponDate;
        this.tvCouponMoney = tvCouponMoney;
        this.tvCouponMoneyUnit = tvCouponMoneyUnit;
        this.tvFreightTip = tvFreightTip;
        this.tvGetNow = tvGetNow;
        this.tvGoodsName = tvGoodsName;
        this.tvIntegral = tvIntegral;
        this.tvMoneyNow = tvMoneyNow;
        this.tvMoneyOrigin = tvMoneyOrigin;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvPosterTip = tvPosterTip;
        this.tvReturnTip = tvReturnTip;
        this.tvServiceTip = tvServiceTip;
        this.tvVolume = tvVolume;
    }

    /**
     * Delegates with the default component; root and attachToRoot follow LayoutInflater rules,
     * with root used for layout params and as the attach target only when attachToRoot is true.
     */
    public static ThreeMallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ThreeMallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the goods-detail layout by resource id and returns its binding,
        // which is cast here to this type.
        return (ThreeMallActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.three_mall_activity_goods_detail, root, attachToRoot, component);
    }
    public static ThreeMallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ThreeMallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attachment, so the returned root is detached and the
        // caller adds it to a hierarchy.
        return (ThreeMallActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.three_mall_activity_goods_detail, null, false, component);
    }
    public static ThreeMallActivityGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ThreeMallActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an already inflated view using the goods-detail layout id and
        // casts it to this type.
        return (ThreeMallActivityGoodsDetailBinding)bind(component, view, R.layout.three_mall_activity_goods_detail);
    }
}
