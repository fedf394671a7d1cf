/*
 * Holds the six views of one recommended goods cell and offers the ways to obtain such a binding:
 * inflating the layout, with or without a parent, or binding a view that already carries it. Each
 * inflate overload ends in inflateInternal with this layout's id, and the shorter ones supply
 * DataBindingUtil's default component. The view fields are set once by the constructor, from the
 * slots the subclass maps.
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
 * Views of three_mall_item_goods_detail_recommend. One recommended goods cell of the goods detail.
 */
public abstract class ThreeMallItemGoodsDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPriceAfter;

  @NonNull
  public final TextView tvPriceBefore;

  @NonNull
  public final TextView tvReturnIntegral;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0.
   */
  protected ThreeMallItemGoodsDetailRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView tvCouponAmount, TextView tvGoodsName,
      TextView tvPriceAfter, TextView tvPriceBefore, TextView tvReturnIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvCouponAmount = tvCouponAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
    this.tvReturnIntegral = tvReturnIntegral;
  }

  @NonNull
  public static ThreeMallItemGoodsDetailRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) arrives here and continues with the default
    // component, ending in inflateInternal with the parent set and nothing attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemGoodsDetailRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemGoodsDetailRecommendBinding>inflateInternal(inflater, R.layout.three_mall_item_goods_detail_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemGoodsDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemGoodsDetailRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it.
    return ViewDataBinding.<ThreeMallItemGoodsDetailRecommendBinding>inflateInternal(inflater, R.layout.three_mall_item_goods_detail_recommend, null, false, component);
  }

  public static ThreeMallItemGoodsDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemGoodsDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so the view must come from this layout.
    return (ThreeMallItemGoodsDetailRecommendBinding)bind(component, view, R.layout.three_mall_item_goods_detail_recommend);
  }
}
