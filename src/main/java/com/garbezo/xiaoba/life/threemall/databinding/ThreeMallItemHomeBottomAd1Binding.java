/*
 * Holds six views of a feed ad cell: the area's title and subtitle, plus the picture, name and
 * before and after prices of one goods item. The binding is obtained by inflating its layout or by
 * binding an existing view. Each inflate overload reaches inflateInternal with this layout's id,
 * and the component defaults through DataBindingUtil when none is given.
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
 * Views of three_mall_item_home_bottom_ad1. An ad cell of the goods feed showing one goods item of
 * an area.
 */
public abstract class ThreeMallItemHomeBottomAd1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvAreaSubtitle;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPriceAfter;

  @NonNull
  public final TextView tvPriceBefore;

  /**
   * Parameter order is alphabetical by field name and must match the order of casts in the
   * subclass, where slots 1 to 6 feed these six views.
   */
  protected ThreeMallItemHomeBottomAd1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView tvAreaSubtitle, TextView tvAreaTitle,
      TextView tvGoodsName, TextView tvPriceAfter, TextView tvPriceBefore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvAreaSubtitle = tvAreaSubtitle;
    this.tvAreaTitle = tvAreaTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
  }

  @NonNull
  public static ThreeMallItemHomeBottomAd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Example: inflate(inflater, parent, true) passes the default component on, and the inflated
    // root is added to parent as well as held by the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeBottomAd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemHomeBottomAd1Binding>inflateInternal(inflater, R.layout.three_mall_item_home_bottom_ad1, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemHomeBottomAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemHomeBottomAd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Used when no parent is at hand; the view stays detached and its XML layout params are not
    // applied.
    return ViewDataBinding.<ThreeMallItemHomeBottomAd1Binding>inflateInternal(inflater, R.layout.three_mall_item_home_bottom_ad1, null, false, component);
  }

  public static ThreeMallItemHomeBottomAd1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemHomeBottomAd1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout.
    return (ThreeMallItemHomeBottomAd1Binding)bind(component, view, R.layout.three_mall_item_home_bottom_ad1);
  }
}
