/*
 * Keeps direct references to the five views of the order goods-list item layout: one picture view
 * and four text views. Its static factories either inflate that layout or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.three_mall_item_order_goods_list, and the shorter overloads only add
 * DataBindingUtil.getDefaultComponent() as the component. The fields are final and set once in the
 * constructor, so callers can read them as soon as any factory returns.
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

public abstract class ThreeMallItemOrderGoodsListBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView rather than a plain ImageView, so images for it go through Fresco's
   * drawee API.
   */
  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPresell;

  /**
   * Subclasses pass the views found in the layout, and each is stored as is; _localFieldCount goes
   * to ViewDataBinding, which uses it to size its table of observed local fields.
   */
  protected ThreeMallItemOrderGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivPic, TextView tvGoodsName, TextView tvGoodsNum,
      TextView tvGoodsPrice, TextView tvPresell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPresell = tvPresell;
  }

  /**
   * Only adds the default binding component and defers to the four-argument overload, so both
   * paths inflate the same layout.
   */
  @NonNull
  public static ThreeMallItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemOrderGoodsListBinding>inflateInternal(inflater, R.layout.three_mall_item_order_goods_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so LayoutParams are not built from the
   * root's layout_* attributes and the view is returned unattached.
   */
  @NonNull
  public static ThreeMallItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemOrderGoodsListBinding>inflateInternal(inflater, R.layout.three_mall_item_order_goods_list, null, false, component);
  }

  /**
   * The view must come from three_mall_item_order_goods_list; the result of the base bind is cast
   * to this class.
   */
  public static ThreeMallItemOrderGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemOrderGoodsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThreeMallItemOrderGoodsListBinding)bind(component, view, R.layout.three_mall_item_order_goods_list);
  }
}
