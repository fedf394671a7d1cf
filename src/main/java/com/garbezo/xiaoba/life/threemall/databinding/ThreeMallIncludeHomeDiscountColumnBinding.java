/*
 * Declares typed handles for the views of the home discount column layout, together with static
 * entry points that inflate or bind that layout into them. Each field is final and set once by the
 * constructor, which the concrete subclass calls with views taken from the mapped tree; callers
 * then read the fields directly. Every inflate overload ends in inflateInternal with
 * R.layout.three_mall_include_home_discount_column. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
import com.garbezo.xiaoba.life.widget.StrikeTextView;

public abstract class ThreeMallIncludeHomeDiscountColumnBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 0 of its mapped array here, so this field holds the layout's root
   * view.
   */
  @NonNull
  public final LinearLayout aAndBLayout;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final RelativeLayout discountLayoutOne;

  @NonNull
  public final RelativeLayout discountLayoutTwo;

  @NonNull
  public final LinearLayout halfPriceLayoutOne;

  @NonNull
  public final LinearLayout halfPriceLayoutTwo;

  @NonNull
  public final ImageView ivDiscountOne;

  @NonNull
  public final ImageView ivDiscountTwo;

  @NonNull
  public final ImageView ivHalfPriceOne;

  @NonNull
  public final ImageView ivHalfPriceTwo;

  @NonNull
  public final TextView tvDiscountMoneyNowOne;

  @NonNull
  public final TextView tvDiscountMoneyNowTwo;

  /**
   * The two original-price views are typed as the app's StrikeTextView, so the subclass casts
   * those two slots to that type rather than to TextView.
   */
  @NonNull
  public final StrikeTextView tvDiscountMoneyOriginOne;

  @NonNull
  public final StrikeTextView tvDiscountMoneyOriginTwo;

  @NonNull
  public final TextView tvDiscountSubtitle;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final RelativeLayout tvHalfPriceLayout;

  @NonNull
  public final TextView tvHalfPriceMoneyOne;

  @NonNull
  public final TextView tvHalfPriceMoneyTwo;

  @NonNull
  public final TextView tvHalfPriceSubtitle;

  @NonNull
  public final TextView tvHalfPriceTitle;

  /**
   * Views arrive by position in field order. The subclass passes 0 local fields because it
   * observes nothing. Swapping two arguments of the same type would still compile but would give
   * callers the wrong view.
   */
  protected ThreeMallIncludeHomeDiscountColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aAndBLayout, RelativeLayout discountLayout,
      RelativeLayout discountLayoutOne, RelativeLayout discountLayoutTwo,
      LinearLayout halfPriceLayoutOne, LinearLayout halfPriceLayoutTwo, ImageView ivDiscountOne,
      ImageView ivDiscountTwo, ImageView ivHalfPriceOne, ImageView ivHalfPriceTwo,
      TextView tvDiscountMoneyNowOne, TextView tvDiscountMoneyNowTwo,
      StrikeTextView tvDiscountMoneyOriginOne, StrikeTextView tvDiscountMoneyOriginTwo,
      TextView tvDiscountSubtitle, TextView tvDiscountTitle, RelativeLayout tvHalfPriceLayout,
      TextView tvHalfPriceMoneyOne, TextView tvHalfPriceMoneyTwo, TextView tvHalfPriceSubtitle,
      TextView tvHalfPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aAndBLayout = aAndBLayout;
    this.discountLayout = discountLayout;
    this.discountLayoutOne = discountLayoutOne;
    this.discountLayoutTwo = discountLayoutTwo;
    this.halfPriceLayoutOne = halfPriceLayoutOne;
    this.halfPriceLayoutTwo = halfPriceLayoutTwo;
    this.ivDiscountOne = ivDiscountOne;
    this.ivDiscountTwo = ivDiscountTwo;
    this.ivHalfPriceOne = ivHalfPriceOne;
    this.ivHalfPriceTwo = ivHalfPriceTwo;
    this.tvDiscountMoneyNowOne = tvDiscountMoneyNowOne;
    this.tvDiscountMoneyNowTwo = tvDiscountMoneyNowTwo;
    this.tvDiscountMoneyOriginOne = tvDiscountMoneyOriginOne;
    this.tvDiscountMoneyOriginTwo = tvDiscountMoneyOriginTwo;
    this.tvDiscountSubtitle = tvDiscountSubtitle;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvHalfPriceLayout = tvHalfPriceLayout;
    this.tvHalfPriceMoneyOne = tvHalfPriceMoneyOne;
    this.tvHalfPriceMoneyTwo = tvHalfPriceMoneyTwo;
    this.tvHalfPriceSubtitle = tvHalfPriceSubtitle;
    this.tvHalfPriceTitle = tvHalfPriceTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * root to a parent itself.
   */
  @NonNull
  public static ThreeMallIncludeHomeDiscountColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeHomeDiscountColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the discount column layout by id and returns the binding the library creates for
    // that inflated tree.
    return ViewDataBinding.<ThreeMallIncludeHomeDiscountColumnBinding>inflateInternal(inflater, R.layout.three_mall_include_home_discount_column, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeHomeDiscountColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeHomeDiscountColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ThreeMallIncludeHomeDiscountColumnBinding>inflateInternal(inflater, R.layout.three_mall_include_home_discount_column, null, false, component);
  }

  public static ThreeMallIncludeHomeDiscountColumnBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as an included one, returns a binding
    // that uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeHomeDiscountColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for the discount column layout id passed
    // here.
    return (ThreeMallIncludeHomeDiscountColumnBinding)bind(component, view, R.layout.three_mall_include_home_discount_column);
  }
}
