/*
 * Typed view holder for the interest label layout: five TextViews, an ImageView, two RecyclerViews
 * and a nested binding for the included title bar. The fields are filled once by the subclass
 * constructor and are final, so callers attach adapters and listeners after inflate or bind
 * returns. The inflate overloads create views from the layout and bind wraps an existing tree.
 * Overloads lacking a component use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

/**
 * Abstract; instances come from the static factories, which resolve the concrete class through the
 * layout id.
 */
public abstract class ThreeMallActivityInterestLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final RecyclerView recyclerviewBrand;

  @NonNull
  public final RecyclerView recyclerviewClassify;

  /**
   * A nested binding rather than a view; its own fields hold the title bar's views.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChooseTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStepBefore;

  /**
   * Parameters follow alphabetical field order, and the subclass must cast its slots in this same
   * order. tvChange through tvStepBefore are all TextViews, so a misordered argument would compile
   * but bind the wrong view.
   */
  protected ThreeMallActivityInterestLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCircle, RecyclerView recyclerviewBrand,
      RecyclerView recyclerviewClassify, ThreeMallIncludeNormalTitleBarBinding titleBarLayout,
      TextView tvChange, TextView tvChooseTip, TextView tvNext, TextView tvSkip,
      TextView tvStepBefore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle = ivCircle;
    this.recyclerviewBrand = recyclerviewBrand;
    this.recyclerviewClassify = recyclerviewClassify;
    this.titleBarLayout = titleBarLayout;
    this.tvChange = tvChange;
    this.tvChooseTip = tvChooseTip;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvStepBefore = tvStepBefore;
  }

  @NonNull
  public static ThreeMallActivityInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true adds the new root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the layout id; the type argument only fixes the static type.
    return ViewDataBinding.<ThreeMallActivityInterestLabelBinding>inflateInternal(inflater, R.layout.three_mall_activity_interest_label, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityInterestLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallActivityInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot().
    return ViewDataBinding.<ThreeMallActivityInterestLabelBinding>inflateInternal(inflater, R.layout.three_mall_activity_interest_label, null, false, component);
  }

  public static ThreeMallActivityInterestLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityInterestLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated tree, which should be rooted at this layout, and casts the result.
    return (ThreeMallActivityInterestLabelBinding)bind(component, view, R.layout.three_mall_activity_interest_label);
  }
}
