/*
 * Holds typed references to the condition dialog layout three_mall_dialog_condition: two price
 * EditTexts, two option LinearLayouts, an outside View and ten TextViews for options and actions.
 * The protected constructor stores the views a subclass resolved. The static inflate and bind
 * overloads create or attach the binding for that layout id, supplying DataBindingUtil's default
 * component when none is passed.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallDialogConditionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final LinearLayout integralRateLayout;

  @NonNull
  public final LinearLayout otherConditionLayout;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View outsideLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvIntegralRate;

  @NonNull
  public final TextView tvOtherCondition;

  @NonNull
  public final TextView tvPercent100;

  @NonNull
  public final TextView tvPercent20;

  @NonNull
  public final TextView tvPercent50;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTianmao;

  /**
   * Arguments follow alphabetical field order, so tvPercent100 comes before tvPercent20 and
   * tvPercent50.
   */
  protected ThreeMallDialogConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMaxPrice, EditText etMinPrice,
      LinearLayout integralRateLayout, LinearLayout otherConditionLayout, View outsideLayout,
      TextView tvComplete, TextView tvCoupon, TextView tvIntegralRate, TextView tvOtherCondition,
      TextView tvPercent100, TextView tvPercent20, TextView tvPercent50, TextView tvPoster,
      TextView tvReset, TextView tvTianmao) {
    // The base class keeps the component, the root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.integralRateLayout = integralRateLayout;
    this.otherConditionLayout = otherConditionLayout;
    this.outsideLayout = outsideLayout;
    this.tvComplete = tvComplete;
    this.tvCoupon = tvCoupon;
    this.tvIntegralRate = tvIntegralRate;
    this.tvOtherCondition = tvOtherCondition;
    this.tvPercent100 = tvPercent100;
    this.tvPercent20 = tvPercent20;
    this.tvPercent50 = tvPercent50;
    this.tvPoster = tvPoster;
    this.tvReset = tvReset;
    this.tvTianmao = tvTianmao;
  }

  @NonNull
  public static ThreeMallDialogConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallDialogConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches only when attachToRoot is true; a non-null root still supplies layout parameters.
    return ViewDataBinding.<ThreeMallDialogConditionBinding>inflateInternal(inflater, R.layout.three_mall_dialog_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallDialogConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallDialogConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the dialog's root view is returned detached, for the caller to place.
    return ViewDataBinding.<ThreeMallDialogConditionBinding>inflateInternal(inflater, R.layout.three_mall_dialog_condition, null, false, component);
  }

  public static ThreeMallDialogConditionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, as opposed to inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallDialogConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for view and this layout id is cast to this class.
    return (ThreeMallDialogConditionBinding)bind(component, view, R.layout.three_mall_dialog_condition);
  }
}
