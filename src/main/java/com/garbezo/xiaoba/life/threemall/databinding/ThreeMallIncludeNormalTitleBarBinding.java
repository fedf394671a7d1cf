/*
 * Wraps a title bar layout of five views: a delete icon, a back icon, a background container, an
 * operate text and a title text. Instances come from the static inflate overloads, which create
 * the layout, or from bind, which uses a view that is already inflated. Each overload without a
 * component adds DataBindingUtil's default component. All of them end in ViewDataBinding with this
 * layout's resource id.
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

public abstract class ThreeMallIncludeNormalTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout titleBarBg;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view references are final, so every instance keeps the same five views for its whole life.
   */
  protected ThreeMallIncludeNormalTitleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView delete, ImageView ivBack, RelativeLayout titleBarBg,
      TextView tvOperate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.ivBack = ivBack;
    this.titleBarBg = titleBarBg;
    this.tvOperate = tvOperate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThreeMallIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component fetched at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the inflated title bar is added to it.
    return ViewDataBinding.<ThreeMallIncludeNormalTitleBarBinding>inflateInternal(inflater, R.layout.three_mall_include_normal_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so layout parameters from a parent are not applied.
    return ViewDataBinding.<ThreeMallIncludeNormalTitleBarBinding>inflateInternal(inflater, R.layout.three_mall_include_normal_title_bar, null, false, component);
  }

  public static ThreeMallIncludeNormalTitleBarBinding bind(@NonNull View view) {
    // Wraps an existing view and creates no new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeNormalTitleBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the type registered for this layout id.
    return (ThreeMallIncludeNormalTitleBarBinding)bind(component, view, R.layout.three_mall_include_normal_title_bar);
  }
}
