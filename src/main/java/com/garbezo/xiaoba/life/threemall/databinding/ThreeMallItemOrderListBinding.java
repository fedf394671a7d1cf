/*
 * Keeps typed references to the fifteen views of an order list item: image views, text views and
 * one nested RecyclerView. It also provides the inflate and bind factories for
 * R.layout.three_mall_item_order_list. The two-argument and one-argument inflate overloads, and
 * the one-argument bind, only add DataBindingUtil.getDefaultComponent() and pass the call on. The
 * concrete subclass maps the inflated views to these fields through its constructor, and callers
 * then fill the views directly, because this binding evaluates no expressions of its own.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Abstract because a subclass has to locate the views and implement the rebinding hooks of
 * ViewDataBinding.
 */
public abstract class ThreeMallItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeleteOrder;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final TextView orderPayTimeBottomLeft;

  @NonNull
  public final TextView orderPayTimeLeft;

  @NonNull
  public final TextView orderPayTimeRight;

  /**
   * This is the one nested list in the item, and this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReturnTip;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * The parameters follow the field names in alphabetical order, not the order the views appear in
   * the layout. A subclass must pass its views in exactly this order, because two TextViews
   * swapped here would still compile and fill the wrong fields.
   */
  protected ThreeMallItemOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeleteOrder, ImageView ivIcon, ImageView ivShopLogo,
      TextView orderPayTimeBottomLeft, TextView orderPayTimeLeft, TextView orderPayTimeRight,
      RecyclerView recyclerView, TextView tvCopy, TextView tvGoodsDetail, TextView tvIntegral,
      TextView tvOrderNumber, TextView tvOrderStatus, TextView tvReturnTip, TextView tvShopName,
      TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteOrder = ivDeleteOrder;
    this.ivIcon = ivIcon;
    this.ivShopLogo = ivShopLogo;
    this.orderPayTimeBottomLeft = orderPayTimeBottomLeft;
    this.orderPayTimeLeft = orderPayTimeLeft;
    this.orderPayTimeRight = orderPayTimeRight;
    this.recyclerView = recyclerView;
    this.tvCopy = tvCopy;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvIntegral = tvIntegral;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReturnTip = tvReturnTip;
    this.tvShopName = tvShopName;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Passing a parent lets the inflater build LayoutParams from the root's layout_* attributes, and
   * attachToRoot decides whether the view is added to that parent.
   */
  @NonNull
  public static ThreeMallItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument variant, both calling inflateInternal with
   * the same layout id.
   */
  @NonNull
  @Deprecated
  public static ThreeMallItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemOrderListBinding>inflateInternal(inflater, R.layout.three_mall_item_order_list, root, attachToRoot, component);
  }

  /**
   * With no parent the root's layout_* attributes are ignored and the view stays detached.
   */
  @NonNull
  public static ThreeMallItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemOrderListBinding>inflateInternal(inflater, R.layout.three_mall_item_order_list, null, false, component);
  }

  /**
   * Intended for a view already inflated from three_mall_item_order_list, such as one a list
   * adapter recycles.
   */
  public static ThreeMallItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding, which is cast down to this type.
   */
  @Deprecated
  public static ThreeMallItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallItemOrderListBinding)bind(component, view, R.layout.three_mall_item_order_list);
  }
}
