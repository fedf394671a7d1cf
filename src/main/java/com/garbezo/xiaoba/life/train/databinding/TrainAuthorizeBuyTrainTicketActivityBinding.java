/*
 * Holds typed references to the views of the ticket-purchase authorization layout and provides
 * static factories that inflate the layout or wrap an existing view tree. Overloads without a
 * component argument forward to their twins using DataBindingUtil's default component. Those twins
 * pass train_authorize_buy_train_ticket_activity to ViewDataBinding, which returns the matching
 * binding. The protected constructor only copies the given views into final fields, and this class
 * has no nested binding field.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

/**
 * Abstract, so instances come from inflate or bind; each field is final and assigned once in the
 * constructor.
 */
public abstract class TrainAuthorizeBuyTrainTicketActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbIsAgree;

  @NonNull
  public final CheckBox cbIsShowPassword;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etIdcardLastFour;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSpiltlineFirst;

  @NonNull
  public final LinearLayout llSpiltlineSecond;

  @NonNull
  public final LinearLayout llSpiltlineThird;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlEtPassword;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvBottomNoticeContent;

  @NonNull
  public final TextView tvBottomNoticeTitle;

  @NonNull
  public final TextView tvUnbound;

  /**
   * Views are matched by position, so a caller must pass them in exactly this order; two
   * same-typed arguments swapped would compile but point fields at the wrong views.
   */
  protected TrainAuthorizeBuyTrainTicketActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbIsAgree, CheckBox cbIsShowPassword, EditText etAccount,
      EditText etIdcardLastFour, EditText etPassword, RelativeLayout homeBg, ImageView ivBack,
      LinearLayout llSpiltlineFirst, LinearLayout llSpiltlineSecond, LinearLayout llSpiltlineThird,
      RelativeLayout rl, RelativeLayout rlEtPassword, RelativeLayout rlTitle, TextView tv,
      TextView tvAgreement, TextView tvAuthorize, TextView tvBottomNoticeContent,
      TextView tvBottomNoticeTitle, TextView tvUnbound) {
    // Runs first so the base class holds the root view and component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbIsAgree = cbIsAgree;
    this.cbIsShowPassword = cbIsShowPassword;
    this.etAccount = etAccount;
    this.etIdcardLastFour = etIdcardLastFour;
    this.etPassword = etPassword;
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.llSpiltlineFirst = llSpiltlineFirst;
    this.llSpiltlineSecond = llSpiltlineSecond;
    this.llSpiltlineThird = llSpiltlineThird;
    this.rl = rl;
    this.rlEtPassword = rlEtPassword;
    this.rlTitle = rlTitle;
    this.tv = tv;
    this.tvAgreement = tvAgreement;
    this.tvAuthorize = tvAuthorize;
    this.tvBottomNoticeContent = tvBottomNoticeContent;
    this.tvBottomNoticeTitle = tvBottomNoticeTitle;
    this.tvUnbound = tvUnbound;
  }

  @NonNull
  public static TrainAuthorizeBuyTrainTicketActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, true) forwards with the default component, and the
    // inflated tree ends up added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; it can be cast to
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TrainAuthorizeBuyTrainTicketActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<TrainAuthorizeBuyTrainTicketActivityBinding>inflateInternal(inflater, R.layout.train_authorize_buy_train_ticket_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainAuthorizeBuyTrainTicketActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Takes no parent, so the result is always a detached tree bound with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; it can be cast to
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TrainAuthorizeBuyTrainTicketActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root means no parent layout parameters are applied to the inflated views.
    return ViewDataBinding.<TrainAuthorizeBuyTrainTicketActivityBinding>inflateInternal(inflater, R.layout.train_authorize_buy_train_ticket_activity, null, false, component);
  }

  public static TrainAuthorizeBuyTrainTicketActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, which must be the root of this layout, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; it can be cast to
   * DataBindingComponent.
   */
  @Deprecated
  public static TrainAuthorizeBuyTrainTicketActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast holds only for a view
    // inflated from this layout.
    return (TrainAuthorizeBuyTrainTicketActivityBinding)bind(component, view, R.layout.train_authorize_buy_train_ticket_activity);
  }
}
