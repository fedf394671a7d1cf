/*
 * Gives typed access to the views of the three_mall_pop_order_type layout: a FrameLayout root and
 * five LinearLayout rows. Alongside the rows it exposes five TextViews and five ImageViews named
 * as check indicators. Nothing here chooses a row or shows a check; callers do that through the
 * public fields. The inflate and bind overloads without a component use DataBindingUtil's default
 * one and forward to the deprecated overloads, which pass the layout resource id to
 * ViewDataBinding.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallPopOrderTypeBinding extends ViewDataBinding {
  /**
   * The ivChecked* fields are plain ImageViews, and which one is shown is left to the caller.
   */
  public final ImageView ivCheckedJingdong;

  public final ImageView ivCheckedPinduoduo;

  public final ImageView ivCheckedTaobao;

  public final ImageView ivCheckedTotal;

  public final ImageView ivCheckedWeipinhui;

  public final LinearLayout jingdongLayout;

  /**
   * Root of the layout. It is a FrameLayout despite its ll prefix.
   */
  public final FrameLayout llPopRoot;

  public final LinearLayout pinduoduoLayout;

  public final LinearLayout taobaoLayout;

  /**
   * One of five LinearLayout rows; the other four follow the same *Layout naming.
   */
  public final LinearLayout totalLayout;

  public final TextView tvJingdong;

  public final TextView tvPinduoduo;

  public final TextView tvTaobao;

  public final TextView tvTotal;

  public final TextView tvWeipinhui;

  public final LinearLayout weipinhuiLayout;

  /**
   * Stores each view in parameter order with no checks, so a subclass must keep this order.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ThreeMallPopOrderTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckedJingdong, ImageView ivCheckedPinduoduo,
      ImageView ivCheckedTaobao, ImageView ivCheckedTotal, ImageView ivCheckedWeipinhui,
      LinearLayout jingdongLayout, FrameLayout llPopRoot, LinearLayout pinduoduoLayout,
      LinearLayout taobaoLayout, LinearLayout totalLayout, TextView tvJingdong,
      TextView tvPinduoduo, TextView tvTaobao, TextView tvTotal, TextView tvWeipinhui,
      LinearLayout weipinhuiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckedJingdong = ivCheckedJingdong;
    this.ivCheckedPinduoduo = ivCheckedPinduoduo;
    this.ivCheckedTaobao = ivCheckedTaobao;
    this.ivCheckedTotal = ivCheckedTotal;
    this.ivCheckedWeipinhui = ivCheckedWeipinhui;
    this.jingdongLayout = jingdongLayout;
    this.llPopRoot = llPopRoot;
    this.pinduoduoLayout = pinduoduoLayout;
    this.taobaoLayout = taobaoLayout;
    this.totalLayout = totalLayout;
    this.tvJingdong = tvJingdong;
    this.tvPinduoduo = tvPinduoduo;
    this.tvTaobao = tvTaobao;
    this.tvTotal = tvTotal;
    this.tvWeipinhui = tvWeipinhui;
    this.weipinhuiLayout = weipinhuiLayout;
  }

  @NonNull
  public static ThreeMallPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ThreeMallPopOrderTypeBinding>inflateInternal(inflater, R.layout.three_mall_pop_order_type, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's XML layout parameters are dropped, so the caller supplies sizing
    // when it places the view.
    return ViewDataBinding.<ThreeMallPopOrderTypeBinding>inflateInternal(inflater, R.layout.three_mall_pop_order_type, null, false, component);
  }

  public static ThreeMallPopOrderTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallPopOrderTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from three_mall_pop_order_type.
    return (ThreeMallPopOrderTypeBinding)bind(component, view, R.layout.three_mall_pop_order_type);
  }
}
