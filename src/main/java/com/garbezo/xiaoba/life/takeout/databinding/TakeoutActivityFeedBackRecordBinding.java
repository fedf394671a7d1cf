/*
 * Exposes typed references to the views of the takeout_activity_feed_back_record layout, plus
 * static factories that produce them. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and forwards to its overload that takes one. Those overloads
 * hand the layout id to ViewDataBinding, which inflates or looks up the tree and returns the
 * concrete subclass. That subclass reads the views out of the tree and passes them to the
 * protected constructor, so callers only ever see this abstract type.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.widget.MultipleStateLayoutTakeOut;

public abstract class TakeoutActivityFeedBackRecordBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayoutTakeOut multipleStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final TakeoutIncludeNormalTitleBarBinding titleBarLayout;

  protected TakeoutActivityFeedBackRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayoutTakeOut multipleStateLayout,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TakeoutIncludeNormalTitleBarBinding titleBarLayout) {
    // The parent constructor records the root and the number of observed local fields; the fields
    // below are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleStateLayout = multipleStateLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static TakeoutActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the inflater use root to build layout
    // params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal, so any change of layout id must be made here and
    // in the root-less overload below.
    return ViewDataBinding.<TakeoutActivityFeedBackRecordBinding>inflateInternal(inflater, R.layout.takeout_activity_feed_back_record, root, attachToRoot, component);
  }

  @NonNull
  public static TakeoutActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeoutActivityFeedBackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned tree has no parent and gets no parent-derived layout
    // params; the caller must attach it.
    return ViewDataBinding.<TakeoutActivityFeedBackRecordBinding>inflateInternal(inflater, R.layout.takeout_activity_feed_back_record, null, false, component);
  }

  public static TakeoutActivityFeedBackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeoutActivityFeedBackRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from takeout_activity_feed_back_record; a view
    // of another layout gives a binding of another type.
    return (TakeoutActivityFeedBackRecordBinding)bind(component, view, R.layout.takeout_activity_feed_back_record);
  }
}
