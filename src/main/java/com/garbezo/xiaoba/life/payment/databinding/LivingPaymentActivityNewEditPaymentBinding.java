/*
 * Exposes the new edit-payment screen's views as final fields set once by the constructor. Static
 * methods give two ways to get the binding: inflate a fresh tree from
 * living_payment_activity_new_edit_payment, or bind a tree that already exists. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work
 * through ViewDataBinding.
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

/**
 * Holds references to the views of living_payment_activity_new_edit_payment, fixed once the
 * binding is built.
 */
public abstract class LivingPaymentActivityNewEditPaymentBinding extends ViewDataBinding {
  /**
   * Three NoEmojiEditText fields serve as the text inputs. The rest are an ImageView, the outer
   * LinearLayout, the included title bar's binding and ten TextViews.
   */
  @NonNull
  public final NoEmojiEditText etDoorName;

  @NonNull
  public final NoEmojiEditText etDoorNumber;

  @NonNull
  public final NoEmojiEditText etIdNumber;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout root;

  /**
   * Not a view but the included title bar's own binding; its views are reached through it.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvChooseAccountType;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGetDoorNumberTip;

  @NonNull
  public final TextView tvGw;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvNw;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvType;

  /**
   * Only subclasses call this. Parameters arrive in field-declaration order, so a subclass must
   * pass the views in exactly that order; swapping two TextViews still compiles but mixes them up.
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  protected LivingPaymentActivityNewEditPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoEmojiEditText etDoorName, NoEmojiEditText etDoorNumber,
      NoEmojiEditText etIdNumber, ImageView ivAgree, LinearLayout root,
      CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvChooseAccountType,
      TextView tvChooseGroup, TextView tvCity, TextView tvGetDoorNumberTip, TextView tvGw,
      TextView tvIdNumber, TextView tvNextStep, TextView tvNw, TextView tvProtocol,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDoorName = etDoorName;
    this.etDoorNumber = etDoorNumber;
    this.etIdNumber = etIdNumber;
    this.ivAgree = ivAgree;
    this.root = root;
    this.titleBarLayout = titleBarLayout;
    this.tvChooseAccountType = tvChooseAccountType;
    this.tvChooseGroup = tvChooseGroup;
    this.tvCity = tvCity;
    this.tvGetDoorNumberTip = tvGetDoorNumberTip;
    this.tvGw = tvGw;
    this.tvIdNumber = tvIdNumber;
    this.tvNextStep = tvNextStep;
    this.tvNw = tvNw;
    this.tvProtocol = tvProtocol;
    this.tvType = tvType;
  }

  @NonNull
  public static LivingPaymentActivityNewEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false lets root supply only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityNewEditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingPaymentActivityNewEditPaymentBinding>inflateInternal(inflater, R.layout.living_payment_activity_new_edit_payment, root, attachToRoot, component);
  }

  @NonNull
  public static LivingPaymentActivityNewEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingPaymentActivityNewEditPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the tree comes back detached without parent layout params.
    return ViewDataBinding.<LivingPaymentActivityNewEditPaymentBinding>inflateInternal(inflater, R.layout.living_payment_activity_new_edit_payment, null, false, component);
  }

  public static LivingPaymentActivityNewEditPaymentBinding bind(@NonNull View view) {
    // Uses the default component. view should be the root of a
    // living_payment_activity_new_edit_payment tree, the layout id passed on by the next overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingPaymentActivityNewEditPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingPaymentActivityNewEditPaymentBinding)bind(component, view, R.layout.living_payment_activity_new_edit_payment);
  }
}
