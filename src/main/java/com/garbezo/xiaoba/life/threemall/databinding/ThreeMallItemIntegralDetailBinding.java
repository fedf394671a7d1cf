/*
 * Gives typed access to the five views of a points-record item and creates the binding either by
 * inflating the layout or from a view already inflated from it. Overloads without a component
 * delegate to deprecated overloads, passing DataBindingUtil.getDefaultComponent(). Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.three_mall_item_integral_detail. The constructor is the only place the final view
 * fields are set.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Views of three_mall_item_integral_detail. One points record: platform logo, goods title, time
 * and points.
 */
public abstract class ThreeMallItemIntegralDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvIntegralAfter;

  @NonNull
  public final TextView tvIntegralBefore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already located by the subclass. _localFieldCount is passed through as the number
   * of observed fields the base class tracks.
   */
  protected ThreeMallItemIntegralDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, TextView tvIntegralAfter, TextView tvIntegralBefore,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvIntegralAfter = tvIntegralAfter;
    this.tvIntegralBefore = tvIntegralBefore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThreeMallItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated and which binding type comes back for this call.
    return ViewDataBinding.<ThreeMallItemIntegralDetailBinding>inflateInternal(inflater, R.layout.three_mall_item_integral_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ThreeMallItemIntegralDetailBinding>inflateInternal(inflater, R.layout.three_mall_item_integral_detail, null, false, component);
  }

  public static ThreeMallItemIntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemIntegralDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for view. The cast succeeds only when
    // the view came from this layout.
    return (ThreeMallItemIntegralDetailBinding)bind(component, view, R.layout.three_mall_item_integral_detail);
  }
}
