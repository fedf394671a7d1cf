/*
 * Declares the typed views of the feedback record layout: a multiple-state layout, a RecyclerView,
 * a SmartRefreshLayout and the included title bar binding. Static inflate and bind methods build
 * an instance, and the non-deprecated ones use the default binding component. The concrete
 * subclass sets each final field once through the protected constructor.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.widget.MultipleStateLayoutThreeMall;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of three_mall_activity_feed_back_record. The feedback record screen: a refreshable list of
 * the member's feedback.
 */
public abstract class ThreeMallActivityFeedBackRecordBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayoutThreeMall multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's SmartRefreshLayout so refresh listeners can be set on it directly.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A child binding for the included title bar rather than a view; its views are reached through
   * it.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  protected ThreeMallActivityFeedBackRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayoutThreeMall multipleStateLayout,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ThreeMallActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates three_mall_activity_feed_back_record into root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<ThreeMallActivityFeedBackRecordBinding>inflateInternal(inflater, R.layout.three_mall_activity_feed_back_record, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so no parent layout params are applied and the caller must add
    // the returned root view.
    return ViewDataBinding.<ThreeMallActivityFeedBackRecordBinding>inflateInternal(inflater, R.layout.three_mall_activity_feed_back_record, null, false, component);
  }

  public static ThreeMallActivityFeedBackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityFeedBackRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base result is cast to this type.
    return (ThreeMallActivityFeedBackRecordBinding)bind(component, view, R.layout.three_mall_activity_feed_back_record);
  }
}
