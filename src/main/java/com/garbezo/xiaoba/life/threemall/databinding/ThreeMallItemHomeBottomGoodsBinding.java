/*
 * Holds ten views of a goods cell, two ImageViews and eight TextViews, assigned once by the
 * constructor, and offers inflate and bind entry points for this layout. Inflate overloads without
 * a component pass DataBindingUtil's default to the deprecated forms, which call inflateInternal
 * with this layout's id; bind casts the base binding found for a view.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_home_bottom_goods. A goods cell of the goods feeds: picture, platform
 * icon, name, coupon, prices, points and monthly sales.
 */
public abstract class ThreeMallItemHomeBottomGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvPriceAfter;

  @NonNull
  public final TextView tvPriceBefore;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvReturnIntegral;

  @NonNull
  public final TextView tvVolume;

  /**
   * Callers must pass the views in this alphabetical order, two ImageViews and then eight
   * TextViews; swapping two TextViews would compile but fill the wrong field.
   */
  protected ThreeMallItemHomeBottomGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivPic, TextView tvCouponAmount,
      TextView tvGoodsName, TextView tvHasBuy, TextView tvPriceAfter, TextView tvPriceBefore,
      TextView tvPriceOriginal, TextView tvReturnIntegral, TextView tvVolume) {
    // The base constructor stores the root and field count before the ten final fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvCouponAmount = tvCouponAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvHasBuy = tvHasBuy;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvReturnIntegral = tvReturnIntegral;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ThreeMallItemHomeBottomGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false, default
    // component), then inflateInternal with this layout, parent and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeBottomGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemHomeBottomGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_home_bottom_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemHomeBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeBottomGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless form: the root is returned detached and the layout params from its XML are not
    // applied.
    return ViewDataBinding.<ThreeMallItemHomeBottomGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_home_bottom_goods, null, false, component);
  }

  public static ThreeMallItemHomeBottomGoodsBinding bind(@NonNull View view) {
    // Resolves the default component before the cast in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemHomeBottomGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is from this layout.
    return (ThreeMallItemHomeBottomGoodsBinding)bind(component, view, R.layout.three_mall_item_home_bottom_goods);
  }
}
