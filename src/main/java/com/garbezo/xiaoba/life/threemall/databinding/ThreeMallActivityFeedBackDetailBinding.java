/*
 * Declares the typed views of the feedback detail layout: two RecyclerViews, three TextViews and
 * the included title bar binding. Static inflate and bind methods create an instance, and the
 * non-deprecated ones pass the default binding component. The concrete subclass fills the final
 * fields once through the protected constructor.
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

/**
 * Views of three_mall_activity_feed_back_detail. The feedback detail screen: the entry with its
 * pictures and the replies.
 */
public abstract class ThreeMallActivityFeedBackDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPicture;

  /**
   * A child binding for the included title bar, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  protected ThreeMallActivityFeedBackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewPicture,
      ThreeMallIncludeNormalTitleBarBinding titleBarLayout, TextView tvContent, TextView tvTime,
      TextView tvType) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewPicture = recyclerViewPicture;
    this.titleBarLayout = titleBarLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static ThreeMallActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates three_mall_activity_feed_back_detail into root, attaching only when
    // attachToRoot is true, and returns the matching binding.
    return ViewDataBinding.<ThreeMallActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.three_mall_activity_feed_back_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeMallActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeMallActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller adds the root view itself.
    return ViewDataBinding.<ThreeMallActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.three_mall_activity_feed_back_detail, null, false, component);
  }

  public static ThreeMallActivityFeedBackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeMallActivityFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ThreeMallActivityFeedBackDetailBinding)bind(component, view, R.layout.three_mall_activity_feed_back_detail);
  }
}
