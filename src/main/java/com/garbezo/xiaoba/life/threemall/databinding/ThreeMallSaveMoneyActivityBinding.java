/*
 * Declares the views of the save-money screen and the static ways to get its binding. inflate
 * builds the layout from a LayoutInflater and bind wraps a view already inflated from it; both
 * hand off to the library, which creates the concrete binding for three_mall_save_money_activity.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_save_money_activity. The money-saving guide: one entrance per platform.
 */
public abstract class ThreeMallSaveMoneyActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivJingdong;

  @NonNull
  public final ImageView ivPinduoduo;

  @NonNull
  public final ImageView ivTaobao;

  @NonNull
  public final ImageView ivWeipinhui;

  /**
   * A nested binding for the included title bar rather than a view.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  protected ThreeMallSaveMoneyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivJingdong, ImageView ivPinduoduo, ImageView ivTaobao,
      ImageView ivWeipinhui, ThreeMallIncludeNormalTitleBarBinding titleBarLayout) {
    // _localFieldCount tells the parent how many observed fields to track; the views are stored
    // once, as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJingdong = ivJingdong;
    this.ivPinduoduo = ivPinduoduo;
    this.ivTaobao = ivTaobao;
    this.ivWeipinhui = ivWeipinhui;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ThreeMallSaveMoneyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallSaveMoneyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallSaveMoneyActivityBinding>inflateInternal(inflater, R.layout.three_mall_save_money_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallSaveMoneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallSaveMoneyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view gets no layout params from one and stays detached.
    return ViewDataBinding.<ThreeMallSaveMoneyActivityBinding>inflateInternal(inflater, R.layout.three_mall_save_money_activity, null, false, component);
  }

  public static ThreeMallSaveMoneyActivityBinding bind(@NonNull View view) {
    // Expects the root view of an inflated three_mall_save_money_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallSaveMoneyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeMallSaveMoneyActivityBinding)bind(component, view, R.layout.three_mall_save_money_activity);
  }
}
