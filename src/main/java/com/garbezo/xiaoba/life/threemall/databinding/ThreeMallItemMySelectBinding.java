/*
 * Gives typed access to the fifteen views of the three_mall_item_my_select layout. These include a
 * SlidingButtonView, check, icon and picture images, layout containers, a plain spacer View, and
 * six TextViews for coupon, name, prices, return integral and volume. Callers get an instance in
 * one of two ways: an inflate overload creates the layout through ViewDataBinding.inflateInternal,
 * or a bind overload wraps a view that is already inflated. Overloads that take no component
 * forward DataBindingUtil.getDefaultComponent(). ThreeMallItemMySelectBindingImpl passes the views
 * in through the protected constructor.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.widget.SlidingButtonView;

public abstract class ThreeMallItemMySelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final SlidingButtonView slidingButtonView;

  @NonNull
  public final View spaceLayout;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPriceAfter;

  @NonNull
  public final TextView tvPriceBefore;

  @NonNull
  public final TextView tvReturnIntegral;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final LinearLayout viewGroup;

  /**
   * Many parameters share a type: three ImageViews, two RelativeLayouts, two LinearLayouts and six
   * TextViews. Passing two of them in the wrong order would still compile and would leave fields
   * pointing at the wrong views. The parameter order is alphabetical by field name, not the order
   * the views appear in the layout.
   */
  protected ThreeMallItemMySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout deleteLayout, ImageView ivCheck, ImageView ivIcon,
      ImageView ivPic, LinearLayout layoutContent, RelativeLayout leftLayout,
      SlidingButtonView slidingButtonView, View spaceLayout, TextView tvCouponAmount,
      TextView tvGoodsName, TextView tvPriceAfter, TextView tvPriceBefore, TextView tvReturnIntegral,
      TextView tvVolume, LinearLayout viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.layoutContent = layoutContent;
    this.leftLayout = leftLayout;
    this.slidingButtonView = slidingButtonView;
    this.spaceLayout = spaceLayout;
    this.tvCouponAmount = tvCouponAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceAfter = tvPriceAfter;
    this.tvPriceBefore = tvPriceBefore;
    this.tvReturnIntegral = tvReturnIntegral;
    this.tvVolume = tvVolume;
    this.viewGroup = viewGroup;
  }

  @NonNull
  public static ThreeMallItemMySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params are applied to the new view. When attachToRoot is
    // true, the view is also added to root; otherwise the caller attaches it.
    return ViewDataBinding.<ThreeMallItemMySelectBinding>inflateInternal(inflater, R.layout.three_mall_item_my_select, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemMySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemMySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view is created detached and without parent layout
    // params.
    return ViewDataBinding.<ThreeMallItemMySelectBinding>inflateInternal(inflater, R.layout.three_mall_item_my_select, null, false, component);
  }

  public static ThreeMallItemMySelectBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemMySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against this layout id and casts the result to this type.
    return (ThreeMallItemMySelectBinding)bind(component, view, R.layout.three_mall_item_my_select);
  }
}
