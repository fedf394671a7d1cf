/*
 * Exposes the picture, goods name and price views of the three_mall_item_ad2_goods layout through
 * final fields. Bindings are obtained by inflating that layout or by binding an existing view
 * through the static methods. Each short overload supplies the default component and reaches the
 * same library call as its deprecated long form.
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

public abstract class ThreeMallItemAd2GoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The three views are stored once and never reassigned, so holders of the binding can read them
   * at any time after construction.
   */
  protected ThreeMallItemAd2GoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView tvGoodsName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ThreeMallItemAd2GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemAd2GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates three_mall_item_ad2_goods. If attachToRoot is true, the view is added to root;
    // otherwise root only shapes its layout parameters.
    return ViewDataBinding.<ThreeMallItemAd2GoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_ad2_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemAd2GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemAd2GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a view with no parent, ready to be attached by the caller.
    return ViewDataBinding.<ThreeMallItemAd2GoodsBinding>inflateInternal(inflater, R.layout.three_mall_item_ad2_goods, null, false, component);
  }

  public static ThreeMallItemAd2GoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemAd2GoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by layout id, so the view must come from this layout for the
    // cast to hold.
    return (ThreeMallItemAd2GoodsBinding)bind(component, view, R.layout.three_mall_item_ad2_goods);
  }
}
