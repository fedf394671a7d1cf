/*
 * Exposes the views of the living_payment_activity_edit_payment layout as final fields. These are
 * two NoEmojiEditText inputs (etDoorName and etDoorNumber), the ivAgree image view, the root
 * LinearLayout, an included title-bar binding and eleven TextViews. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in the base bind with the
 * same id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the views through the protected constructor, and each field is
 * assigned there exactly once.
 */
package com.garbezo.xiaoba.life.payment.databinding;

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

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

public abstract class LivingPaymentActivityEditPaymentBinding extends ViewDataBinding {
  @NonNull
  public final NoEmojiEditText etDoorName;

  @NonNull
  public final NoEmojiEditText etDoorNumber;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout root;

  /**
   * titleBarLayout is a nested binding for an included layout, not a View. Its own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDoorNameTip;

  @NonNull
  public final TextView tvDoorNumberTip;

  @NonNull
  public final TextView tvGetDoorNumberTip;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Eleven TextView parameters are passed in a fixed order. Swapping two of them still compiles
   * but binds, say, tvUnit to the view meant for tvUnitName. The same holds for the two
   * NoEmojiEditText parameters. _localFieldCount tells the base class how many observable local
   * fields to track.
   */
  protected LivingPaymentActivityEditPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoEmojiEditText etDoorName, NoEmojiEditText etDoorNumber,
      ImageView ivAgree, LinearLayout root, CommonIncludeNormalTitleBarBinding titleBarLayout,
      TextView tvChooseGroup, TextView tvCity, TextView tvDoorNameTip, TextView tvDoorNumberTip,
      TextView tvGetDoorNumberTip, TextView tvGroup, TextView tvNextStep, TextView tvProtocol,
      TextView tvType, TextView tvUnit, TextView tvUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDoorName = etDoorName;
    this.etDoorNumber = etDoorNumber;
    this.ivAgree = ivAgree;
    this.root = root;
    this.titleBarLayout = titleBarLayout;
    this.tvChooseGroup = tvChooseGroup;
    this.tvCity = tvCity;
    this.tvDoorNameTip = tvDoorNameTip;
    this.tvDoorNumberTip = tvDoorNumberTip;
    this.tvGetDoorNumberTip = tvGetDoorNumberTip;
    this.tvGroup = tvGroup;
    this.tvNextStep = tvNextStep;
    this.tvProtocol = tvProtocol;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvUnitName = tvUnitName;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LivingPaymentActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id living_payment_activity_edit_payment to inflateInternal. Every other
   * inflate overload ends in this call or in the no-parent variant below.
   */
  @NonNull
  @Deprecated
  public static LivingPaymentActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityEditPaymentBinding>inflateInternal(inflater, R.layout.living_payment_activity_edit_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static LivingPaymentActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityEditPaymentBinding>inflateInternal(inflater, R.layout.living_payment_activity_edit_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from living_payment_activity_edit_payment instead of inflating a
   * new one.
   */
  public static LivingPaymentActivityEditPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type, using the same layout id as the inflate overloads.
   */
  @Deprecated
  public static LivingPaymentActivityEditPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LivingPaymentActivityEditPaymentBinding)bind(component, view, R.layout.living_payment_activity_edit_payment);
  }
}
