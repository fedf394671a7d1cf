/*
 * Gives typed access to the five views of the three_mall_item_lucky_goods layout: a picture, a
 * coupon amount, a goods name and two price texts. Callers get an instance in one of two ways: an
 * inflate overload creates the layout through ViewDataBinding.inflateInternal, or a bind overload
 * wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass passes the views in through the protected
 * constructor.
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

public abstract class ThreeMallItemLuckyGoodsBinding extends ViewDataBinding {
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

  /**
   * The arguments after _localFieldCount are stored in the final fields in the same order as the
   * parameters, so a subclass must pass them in that order: picture, coupon amount, goods name,
   * price after, price before.
   */
  protected ThreeMallItemLuckyGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView tvCouponAmount, TextView tvGoodsName,
      TextView tvPriceAfter, TextView tvPriceBefore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvCouponAmount = tvCouponAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
  }

  @NonNull
  public static ThreeMallItemLuckyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemLuckyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the new view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<ThreeMallItemLuckyGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_lucky_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemLuckyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemLuckyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached and without parent
    // layout params.
    return ViewDataBinding.<ThreeMallItemLuckyGoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_lucky_goods, null, false, component);
  }

  public static ThreeMallItemLuckyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemLuckyGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against this layout id and casts the result to this type.
    return (ThreeMallItemLuckyGoodsBinding)bind(component, view, R.layout.three_mall_item_lucky_goods);
  }
}
