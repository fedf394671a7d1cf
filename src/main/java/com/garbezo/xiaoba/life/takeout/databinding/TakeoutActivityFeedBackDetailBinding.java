/*
 * Typed data-binding handle for the takeout_activity_feed_back_detail layout: three TextViews for
 * type, time and content, two RecyclerViews, and the nested binding of an included title bar.
 * Every inflate and bind overload resolves to ViewDataBinding with this layout id. Each one
 * substitutes DataBindingUtil's default component when the caller gives none.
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

public abstract class TakeoutActivityFeedBackDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPicture;

  @NonNull
  public final TakeoutIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters come in the order the subclass supplies them, recyclerView before
   * recyclerViewPicture, and the fields are final, so each keeps the view it was given.
   */
  protected TakeoutActivityFeedBackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewPicture,
      TakeoutIncludeNormalTitleBarBinding titleBarLayout, TextView tvContent, TextView tvTime,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewPicture = recyclerViewPicture;
    this.titleBarLayout = titleBarLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static TakeoutActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; passing false only uses root for
    // layout parameters.
    return ViewDataBinding.<TakeoutActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.takeout_activity_feed_back_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters are not applied until the
    // caller attaches it.
    return ViewDataBinding.<TakeoutActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.takeout_activity_feed_back_detail, null, false, component);
  }

  public static TakeoutActivityFeedBackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutActivityFeedBackDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from takeout_activity_feed_back_detail, because the result
    // is cast to this binding type.
    return (TakeoutActivityFeedBackDetailBinding)bind(component, view, R.layout.takeout_activity_feed_back_detail);
  }
}
