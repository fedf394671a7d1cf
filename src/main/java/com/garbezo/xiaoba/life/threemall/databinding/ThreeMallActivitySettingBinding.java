/*
 * Declares the settings screen's binding: final, non-null references to the
 * three_mall_activity_setting layout's views and to its included title bar binding, all assigned
 * once by the constructor. Static factories inflate that layout or bind an existing view, and the
 * overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindAccountLayout;

  @NonNull
  public final RelativeLayout integralRewardLayout;

  @NonNull
  public final TextView integralRewardTip;

  @NonNull
  public final TextView integralRewardTitle;

  @NonNull
  public final ImageView ivIntegralRewardSwitch;

  @NonNull
  public final ImageView ivPersonalizedRecommendationIntroduce;

  @NonNull
  public final ImageView ivPersonalizedRecommendationSwitch;

  @NonNull
  public final RelativeLayout rlPersonalizedRecommendation;

  /**
   * The included title bar is exposed as its own binding object rather than as a view.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvPersonalizedRecommendation;

  /**
   * The subclass must pass views in this exact order. Three RelativeLayouts, four TextViews and
   * three ImageViews share types, so a swap would compile and silently wire the wrong view.
   */
  protected ThreeMallActivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bindAccountLayout,
      RelativeLayout integralRewardLayout, TextView integralRewardTip, TextView integralRewardTitle,
      ImageView ivIntegralRewardSwitch, ImageView ivPersonalizedRecommendationIntroduce,
      ImageView ivPersonalizedRecommendationSwitch, RelativeLayout rlPersonalizedRecommendation,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout, TextView tvPersonalizedRecommendation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindAccountLayout = bindAccountLayout;
    this.integralRewardLayout = integralRewardLayout;
    this.integralRewardTip = integralRewardTip;
    this.integralRewardTitle = integralRewardTitle;
    this.ivIntegralRewardSwitch = ivIntegralRewardSwitch;
    this.ivPersonalizedRecommendationIntroduce = ivPersonalizedRecommendationIntroduce;
    this.ivPersonalizedRecommendationSwitch = ivPersonalizedRecommendationSwitch;
    this.rlPersonalizedRecommendation = rlPersonalizedRecommendation;
    this.titleBarLayout = titleBarLayout;
    this.tvPersonalizedRecommendation = tvPersonalizedRecommendation;
  }

  @NonNull
  public static ThreeMallActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource. When attachToRoot is false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ThreeMallActivitySettingBinding>inflateInternal(inflater, R.layout.three_mall_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached view without parent layout
    // parameters.
    return ViewDataBinding.<ThreeMallActivitySettingBinding>inflateInternal(inflater, R.layout.three_mall_activity_setting, null, false, component);
  }

  public static ThreeMallActivitySettingBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from this same layout.
    return (ThreeMallActivitySettingBinding)bind(component, view, R.layout.three_mall_activity_setting);
  }
}
