/*
 * Exposes typed references to the four views of the attractionstickets_today_can_use_activity
 * layout: a MultipleStateLayout375, a RecyclerView, a SmartRefreshLayout and the binding of the
 * included common title bar. Static methods either inflate that layout or wrap a view already
 * inflated from it. Every inflate overload funnels into ViewDataBinding.inflateInternal with the
 * same layout id, and both bind overloads funnel into ViewDataBinding.bind. The concrete subclass
 * does the view lookup, and the fields are filled once in the constructor and never reassigned.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class AttractionsticketsTodayCanUseActivityBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * Only subclasses call this, passing views already located in the inflated tree;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected AttractionsticketsTodayCanUseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleState, RecyclerView recyclerview,
      SmartRefreshLayout smartRefreshLayout, CommonIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Supplies the default binding component. With attachToRoot true the inflated layout is added to
   * root; otherwise root only provides the layout parameters.
   */
  @NonNull
  public static AttractionsticketsTodayCanUseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTodayCanUseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTodayCanUseActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_today_can_use_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters declared on the XML
   * root are not applied.
   */
  @NonNull
  public static AttractionsticketsTodayCanUseActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsTodayCanUseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttractionsticketsTodayCanUseActivityBinding>inflateInternal(inflater, R.layout.attractionstickets_today_can_use_activity, null, false, component);
  }

  public static AttractionsticketsTodayCanUseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsTodayCanUseActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AttractionsticketsTodayCanUseActivityBinding)bind(component, view, R.layout.attractionstickets_today_can_use_activity);
  }
}
