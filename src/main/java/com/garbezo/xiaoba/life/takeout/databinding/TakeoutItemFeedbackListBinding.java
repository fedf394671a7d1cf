/*
 * Abstract binding for a feedback list row. The static inflate and bind methods create or attach a
 * binding for takeout_item_feedback_list through ViewDataBinding, and the concrete subclass passes
 * the found views into the protected constructor, which stores them in the public final fields
 * that row code reads. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent()
 * and forward to their deprecated twins.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.takeout.R;

/**
 * Views of takeout_item_feedback_list. One feedback entry of the record list: type, time, text,
 * reply status and its pictures.
 */
public abstract class TakeoutItemFeedbackListBinding extends ViewDataBinding {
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
   * The views arrive already cast, in the order the subclass passes them.
   */
  protected TakeoutItemFeedbackListBinding(Object _bindingComponent, View _root,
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
  public static TakeoutItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TakeoutItemFeedbackListBinding>inflateInternal(inflater, R.layout.takeout_item_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row comes back detached and its layout_ size attributes are not
    // turned into layout parameters.
    return ViewDataBinding.<TakeoutItemFeedbackListBinding>inflateInternal(inflater, R.layout.takeout_item_feedback_list, null, false, component);
  }

  public static TakeoutItemFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutItemFeedbackListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from takeout_item_feedback_list; the cast assumes that layout
    // maps to this class.
    return (TakeoutItemFeedbackListBinding)bind(component, view, R.layout.takeout_item_feedback_list);
  }
}
