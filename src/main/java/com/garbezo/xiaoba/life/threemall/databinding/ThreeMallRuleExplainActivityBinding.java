/*
 * Exposes five ImageViews and an included title-bar object from the
 * three_mall_rule_explain_activity layout. Static factories either inflate that layout or attach
 * to an existing view. The overloads without a component use DataBindingUtil's default and forward
 * to deprecated overloads that give the layout resource id to ViewDataBinding.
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

public abstract class ThreeMallRuleExplainActivityBinding extends ViewDataBinding {
  public final ImageView ivDouyin;

  public final ImageView ivJingdong;

  public final ImageView ivPinduoduo;

  public final ImageView ivTaobao;

  public final ImageView ivWeipinhui;

  /**
   * Typed as ThreeMallIncludeNormalTitleBarBinding rather than a View, so the views inside it are
   * reached through that object's own fields.
   */
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * Stores the arguments in parameter order with no null checks, so a subclass must supply the
   * views it has already looked up in this order.
   */
  protected ThreeMallRuleExplainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDouyin, ImageView ivJingdong, ImageView ivPinduoduo,
      ImageView ivTaobao, ImageView ivWeipinhui,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDouyin = ivDouyin;
    this.ivJingdong = ivJingdong;
    this.ivPinduoduo = ivPinduoduo;
    this.ivTaobao = ivTaobao;
    this.ivWeipinhui = ivWeipinhui;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ThreeMallRuleExplainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallRuleExplainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ThreeMallRuleExplainActivityBinding>inflateInternal(inflater, R.layout.three_mall_rule_explain_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallRuleExplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallRuleExplainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout parameters are dropped until the caller adds
    // the view to a container.
    return ViewDataBinding.<ThreeMallRuleExplainActivityBinding>inflateInternal(inflater, R.layout.three_mall_rule_explain_activity, null, false, component);
  }

  public static ThreeMallRuleExplainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallRuleExplainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from three_mall_rule_explain_activity.
    return (ThreeMallRuleExplainActivityBinding)bind(component, view, R.layout.three_mall_rule_explain_activity);
  }
}
