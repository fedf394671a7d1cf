/*
 * Holds typed references to the check image, picture image and poster-tip text view of the
 * three_mall_item_share_to_circle layout. It offers static factories that either inflate that
 * layout or attach to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, and those hand the layout
 * resource id to ViewDataBinding.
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

public abstract class ThreeMallItemShareToCircleBinding extends ViewDataBinding {
  public final ImageView ivCheck;

  public final ImageView ivPic;

  public final TextView tvPosterTip;

  /**
   * A subclass calls this after it has looked up the views, and each one is stored as given with
   * no null check. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ThreeMallItemShareToCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, ImageView ivPic, TextView tvPosterTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivPic = ivPic;
    this.tvPosterTip = tvPosterTip;
  }

  @NonNull
  public static ThreeMallItemShareToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemShareToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ThreeMallItemShareToCircleBinding>inflateInternal(inflater, R.layout.three_mall_item_share_to_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemShareToCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallItemShareToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout parameters are dropped until the caller adds
    // the view to a container.
    return ViewDataBinding.<ThreeMallItemShareToCircleBinding>inflateInternal(inflater, R.layout.three_mall_item_share_to_circle, null, false, component);
  }

  public static ThreeMallItemShareToCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemShareToCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from three_mall_item_share_to_circle.
    return (ThreeMallItemShareToCircleBinding)bind(component, view, R.layout.three_mall_item_share_to_circle);
  }
}
