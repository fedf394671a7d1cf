/*
 * Typed access to three_mall_item_goods_detail_picture, whose only id'd view is the ImageView
 * ivPic. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id. Each
 * bind overload reaches ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_goods_detail_picture. One detail picture of a goods item.
 */
public abstract class ThreeMallItemGoodsDetailPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  protected ThreeMallItemGoodsDetailPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic) {
    // The base class is set up first. The ivPic field is assigned once afterwards and never
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  @NonNull
  public static ThreeMallItemGoodsDetailPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemGoodsDetailPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemGoodsDetailPictureBinding>inflateInternal(inflater, R.layout.three_mall_item_goods_detail_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemGoodsDetailPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemGoodsDetailPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemGoodsDetailPictureBinding>inflateInternal(inflater, R.layout.three_mall_item_goods_detail_picture, null, false, component);
  }

  public static ThreeMallItemGoodsDetailPictureBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemGoodsDetailPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallItemGoodsDetailPictureBinding)bind(component, view, R.layout.three_mall_item_goods_detail_picture);
  }
}
