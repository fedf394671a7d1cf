/*
 * Keeps references to the ten views of the horizontal search result item: two image views and
 * eight text views. It provides the inflate and bind factories for
 * R.layout.three_mall_item_search_result_horizontal. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and passes the call to the overload that takes a
 * component, which then calls inflateInternal or the base bind. The fields are final and filled
 * once by the subclass constructor.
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
 * Abstract, leaving view lookup and the rebinding hooks to a subclass.
 */
public abstract class ThreeMallItemSearchResultHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvPriceAfter;

  @NonNull
  public final TextView tvPriceBefore;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvReturnIntegral;

  @NonNull
  public final TextView tvVolume;

  /**
   * The view arguments follow the field names in alphabetical order. The eight TextView parameters
   * share one type, so a subclass that passes them out of order still compiles but fills the wrong
   * fields.
   */
  protected ThreeMallItemSearchResultHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivPic, TextView tvCouponAmount,
      TextView tvGoodsName, TextView tvHasBuy, TextView tvPriceAfter, TextView tvPriceBefore,
      TextView tvPriceOriginal, TextView tvReturnIntegral, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvCouponAmount = tvCouponAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvHasBuy = tvHasBuy;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvReturnIntegral = tvReturnIntegral;
    this.tvVolume = tvVolume;
  }

  /**
   * Passing the parent lets LayoutParams come from the root's layout_* attributes; attachToRoot
   * decides whether the view is added to it.
   */
  @NonNull
  public static ThreeMallItemSearchResultHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths reach inflateInternal with the same layout id and differ only in the parent
   * and attach arguments.
   */
  @NonNull
  @Deprecated
  public static ThreeMallItemSearchResultHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSearchResultHorizontalBinding>inflateInternal(inflater, R.layout.three_mall_item_search_result_horizontal, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the view stays detached and its layout_* attributes are not applied.
   */
  @NonNull
  public static ThreeMallItemSearchResultHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemSearchResultHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemSearchResultHorizontalBinding>inflateInternal(inflater, R.layout.three_mall_item_search_result_horizontal, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, for example one a list adapter recycles.
   */
  public static ThreeMallItemSearchResultHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding, which is narrowed to this type.
   */
  @Deprecated
  public static ThreeMallItemSearchResultHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThreeMallItemSearchResultHorizontalBinding)bind(component, view, R.layout.three_mall_item_search_result_horizontal);
  }
}
