/*
 * Holds the two views of one goods item, a Fresco SimpleDraweeView for the picture and a TextView
 * for the name, and obtains the binding by inflating the layout or by binding an existing view.
 * Every inflate path ends in inflateInternal with this layout's id, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_goods_for_the_account. One goods item of an order awaiting settlement.
 */
public abstract class ThreeMallItemGoodsForTheAccountBinding extends ViewDataBinding {
  /**
   * Typed as Fresco's SimpleDraweeView, which the subclass casts slot 1 to; a layout change to a
   * plain ImageView would fail that cast.
   */
  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final TextView tvGoodsName;

  protected ThreeMallItemGoodsForTheAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivPic, TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvGoodsName = tvGoodsName;
  }

  @NonNull
  public static ThreeMallItemGoodsForTheAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; with attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemGoodsForTheAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemGoodsForTheAccountBinding>inflateInternal(inflater, R.layout.three_mall_item_goods_for_the_account, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemGoodsForTheAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemGoodsForTheAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the root's layout params from XML are ignored until a container
    // supplies them.
    return ViewDataBinding.<ThreeMallItemGoodsForTheAccountBinding>inflateInternal(inflater, R.layout.three_mall_item_goods_for_the_account, null, false, component);
  }

  public static ThreeMallItemGoodsForTheAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemGoodsForTheAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ThreeMallItemGoodsForTheAccountBinding)bind(component, view, R.layout.three_mall_item_goods_for_the_account);
  }
}
