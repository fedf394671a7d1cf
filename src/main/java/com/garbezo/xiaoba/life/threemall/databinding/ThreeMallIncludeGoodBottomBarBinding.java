/*
 * Exposes two LinearLayouts and four TextViews from three_mall_include_good_bottom_bar as final
 * fields. It offers inflate and bind entry points for that layout. The overloads without a
 * component look up DataBindingUtil's default component and forward to the overloads that take
 * one. Those delegate to ViewDataBinding with this layout's id. Callers read the fields only after
 * one of these methods returns.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallIncludeGoodBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buyLayoutBottom;

  @NonNull
  public final LinearLayout findSameLayout;

  @NonNull
  public final TextView tvBottomCopy;

  @NonNull
  public final TextView tvBottomHome;

  @NonNull
  public final TextView tvBottomSelect;

  @NonNull
  public final TextView tvReturnIntegral;

  /**
   * The concrete subclass supplies each view. The parameter order here decides which view lands in
   * which field, so any reorder must be matched by the callers.
   */
  protected ThreeMallIncludeGoodBottomBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buyLayoutBottom, LinearLayout findSameLayout,
      TextView tvBottomCopy, TextView tvBottomHome, TextView tvBottomSelect,
      TextView tvReturnIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLayoutBottom = buyLayoutBottom;
    this.findSameLayout = findSameLayout;
    this.tvBottomCopy = tvBottomCopy;
    this.tvBottomHome = tvBottomHome;
    this.tvBottomSelect = tvBottomSelect;
    this.tvReturnIntegral = tvReturnIntegral;
  }

  @NonNull
  public static ThreeMallIncludeGoodBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. A non-null root with attachToRoot true receives the inflated bar as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeGoodBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallIncludeGoodBottomBarBinding>inflateInternal(inflater, R.layout.three_mall_include_good_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallIncludeGoodBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallIncludeGoodBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the bar's root layout_ attributes are not turned into layout params
    // until it is added somewhere.
    return ViewDataBinding.<ThreeMallIncludeGoodBottomBarBinding>inflateInternal(inflater, R.layout.three_mall_include_good_bottom_bar, null, false, component);
  }

  public static ThreeMallIncludeGoodBottomBarBinding bind(@NonNull View view) {
    // Wraps a tree already inflated elsewhere without inflating it again. The default component
    // may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallIncludeGoodBottomBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a bottom bar layout tree for the cast to this binding type to
    // hold.
    return (ThreeMallIncludeGoodBottomBarBinding)bind(component, view, R.layout.three_mall_include_good_bottom_bar);
  }
}
