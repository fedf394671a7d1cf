/*
 * Data binding for the common_include_normal_title_bar layout, exposing its back image, background
 * RelativeLayout, operate text and title text as final view fields. Instances are not built
 * directly: every inflate overload ends in ViewDataBinding.inflateInternal and bind ends in
 * ViewDataBinding.bind, and the data binding library creates the concrete subclass. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.garbezo.xiaoba.life.common.databinding;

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

import com.garbezo.xiaoba.life.common.R;

public abstract class CommonIncludeNormalTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout titleBarBg;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the view arguments are stored once
   * and, being final, cannot be replaced after construction.
   */
  protected CommonIncludeNormalTitleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RelativeLayout titleBarBg, TextView tvOperate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleBarBg = titleBarBg;
    this.tvOperate = tvOperate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CommonIncludeNormalTitleBarBinding>inflateInternal(inflater, R.layout.common_include_normal_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent layout parameters, so the caller
    // must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<CommonIncludeNormalTitleBarBinding>inflateInternal(inflater, R.layout.common_include_normal_title_bar, null, false, component);
  }

  public static CommonIncludeNormalTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonIncludeNormalTitleBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the generic bind is cast to this type, so view is expected to be the root of
    // this layout.
    return (CommonIncludeNormalTitleBarBinding)bind(component, view, R.layout.common_include_normal_title_bar);
  }
}
