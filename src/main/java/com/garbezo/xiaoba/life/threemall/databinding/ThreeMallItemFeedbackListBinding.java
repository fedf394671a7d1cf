/*
 * Holds the views of the three_mall_item_feedback_list layout: a nested RecyclerView and the
 * content, status, time and type text views. The static inflate methods create a new tree from
 * that layout id, and bind wraps an existing one. Each returns this abstract type, whose subclass
 * sets the final fields in its constructor. The overloads without a component call the deprecated
 * ones with DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;

public abstract class ThreeMallItemFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Assigns the list and the four text views to final fields, so each binding refers to one fixed
   * set of views.
   */
  protected ThreeMallItemFeedbackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvContent, TextView tvStatus,
      TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ThreeMallItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates three_mall_item_feedback_list. If attachToRoot is false, root only provides layout
    // parameters and the returned view has no parent yet.
    return ViewDataBinding.<ThreeMallItemFeedbackListBinding>inflateInternal(inflater, R.layout.three_mall_item_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeMallItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller is responsible for adding the view, for
    // example as a list item.
    return ViewDataBinding.<ThreeMallItemFeedbackListBinding>inflateInternal(inflater, R.layout.three_mall_item_feedback_list, null, false, component);
  }

  public static ThreeMallItemFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallItemFeedbackListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches the layout id to its binding, and the cast assumes the view was built
    // from three_mall_item_feedback_list.
    return (ThreeMallItemFeedbackListBinding)bind(component, view, R.layout.three_mall_item_feedback_list);
  }
}
