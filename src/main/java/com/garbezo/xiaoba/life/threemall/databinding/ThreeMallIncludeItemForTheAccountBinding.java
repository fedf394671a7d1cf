/*
 * Declares the binding for one item row built from an order record. It holds typed handles for an
 * image and three TextViews, plus a bindable order-info variable. Callers hand the record to
 * setOrderInfo, which a concrete subclass implements, and getOrderInfo reads back whatever that
 * subclass stored. The static inflate and bind overloads create the binding from
 * R.layout.three_mall_include_item_for_the_account, using DataBindingUtil's default component
 * unless one is given.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;

public abstract class ThreeMallIncludeItemForTheAccountBinding extends ViewDataBinding {
  /**
   * Holds the order record for this row. It stays null until a subclass's setOrderInfo stores one.
   */
  @Bindable
  protected ThreeMallOrderBean.ThreeMallOrderInfo mOrderInfo;

  @NonNull
  public final ImageView ivGoodPic;

  @NonNull
  public final TextView tvForTheAccount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The three TextViews share a type and are taken by position, so swapping any two would compile
   * but put the wrong view in each field.
   */
  protected ThreeMallIncludeItemForTheAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGoodPic, TextView tvForTheAccount, TextView tvGoodName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodPic = ivGoodPic;
    this.tvForTheAccount = tvForTheAccount;
    this.tvGoodName = tvGoodName;
    this.tvPrice = tvPrice;
  }

  /**
   * Each concrete subclass decides how the record is stored and how the views are refreshed from
   * it. Null is accepted.
   */
  public abstract void setOrderInfo(@Nullable ThreeMallOrderBean.ThreeMallOrderInfo orderInfo);

  @Nullable
  public ThreeMallOrderBean.ThreeMallOrderInfo getOrderInfo() {
    // Returns null if no record has been set, or if null was passed to setOrderInfo.
    return mOrderInfo;
  }

  @NonNull
  public static ThreeMallIncludeItemForTheAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: the two-argument overload passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreeMallIncludeItemForTheAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeItemForTheAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallIncludeItemForTheAccountBinding>inflateInternal(inflater, R.layout.three_mall_include_item_for_the_account, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeItemForTheAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallIncludeItemForTheAccountBinding>inflateInternal(inflater, R.layout.three_mall_include_item_for_the_account, root, attachToRoot, component);
  }

  public static ThreeMallIncludeItemForTheAccountBinding bind(@NonNull View view) {
    // Binds an already-inflated view from this layout using the default component; the caller then
    // supplies the record through setOrderInfo.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeItemForTheAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for the account item layout id.
    return (ThreeMallIncludeItemForTheAccountBinding)bind(component, view, R.layout.three_mall_include_item_for_the_account);
  }
}
