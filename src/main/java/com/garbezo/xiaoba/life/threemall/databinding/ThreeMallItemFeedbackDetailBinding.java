/*
 * Exposes the content, time and type text views of the three_mall_item_feedback_detail layout
 * through final fields. A binding is produced either by inflating that layout or by binding a view
 * already built from it. Each overload without a component argument passes the default component
 * to its deprecated counterpart, so both paths reach the same library call.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallItemFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The three text views are stored once. The parent constructor receives the component, root and
   * field count first.
   */
  protected ThreeMallItemFeedbackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ThreeMallItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates three_mall_item_feedback_detail. With attachToRoot true, the view joins root; with
    // false, root only sizes its layout parameters.
    return ViewDataBinding.<ThreeMallItemFeedbackDetailBinding>inflateInternal(inflater, R.layout.three_mall_item_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned view stands alone until the caller inserts it into
    // a hierarchy.
    return ViewDataBinding.<ThreeMallItemFeedbackDetailBinding>inflateInternal(inflater, R.layout.three_mall_item_feedback_detail, null, false, component);
  }

  public static ThreeMallItemFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemFeedbackDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build. The cast requires the view to have
    // come from three_mall_item_feedback_detail.
    return (ThreeMallItemFeedbackDetailBinding)bind(component, view, R.layout.three_mall_item_feedback_detail);
  }
}
