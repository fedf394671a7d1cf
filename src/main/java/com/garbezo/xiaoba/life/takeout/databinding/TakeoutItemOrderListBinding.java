/*
 * Exposes the ten views of an order list row as public final fields and gives static ways to
 * create the binding: inflate the layout afresh, or bind a view already inflated. Every factory
 * path goes through ViewDataBinding with the takeout_item_order_list layout id. The overloads
 * without a component use DataBindingUtil's default one. The class declares no bindable values, so
 * the fields are the only way to reach the views.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.takeout.R;

/**
 * Views of takeout_item_order_list. One takeout order: platform icon and name, status, goods,
 * amount, points and order number; the bottom space shows on the last row.
 */
public abstract class TakeoutItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llIsvisible;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTakeoutType;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters come in the order of the fields, and the subclass's array slots follow the same
   * order. Adding a view means changing both.
   */
  protected TakeoutItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llIsvisible, TextView tvCopy, TextView tvGoodsName,
      TextView tvIntegral, TextView tvMoney, TextView tvOrderNumber, TextView tvOrderStatus,
      TextView tvTakeoutType, TextView tvTime) {
    // _localFieldCount sizes the list of observed values; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llIsvisible = llIsvisible;
    this.tvCopy = tvCopy;
    this.tvGoodsName = tvGoodsName;
    this.tvIntegral = tvIntegral;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTakeoutType = tvTakeoutType;
    this.tvTime = tvTime;
  }

  @NonNull
  public static TakeoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TakeoutItemOrderListBinding>inflateInternal(inflater, R.layout.takeout_item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the row's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TakeoutItemOrderListBinding>inflateInternal(inflater, R.layout.takeout_item_order_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static TakeoutItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type.
    return (TakeoutItemOrderListBinding)bind(component, view, R.layout.takeout_item_order_list);
  }
}
