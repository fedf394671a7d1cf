/*
 * Holds typed references to the travel ticket screen's multi-state container, its list, the
 * pull-to-refresh wrapper and the binding of its included title bar, and offers static factories
 * that inflate that screen layout or wrap an existing view of it. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the layout resource id to ViewDataBinding. The title bar is held as a nested binding
 * object rather than a view, so its own views are reached through titleBarLayout.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class TrainTicketForTravelActivityBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Binding of the included title bar; the concrete subclass registers it as a contained binding
   * so its pending work runs together with this one.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  /**
   * Stores the four references that a concrete subclass located in the inflated tree; this class
   * never looks them up itself.
   */
  protected TrainTicketForTravelActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStateLayout375 multipleState, RecyclerView recyclerview,
      SmartRefreshLayout smartRefreshLayout, CommonIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static TrainTicketForTravelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainTicketForTravelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated screen is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<TrainTicketForTravelActivityBinding>inflateInternal(inflater, R.layout.train_ticket_for_travel_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainTicketForTravelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainTicketForTravelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the screen root is returned unattached.
    return ViewDataBinding.<TrainTicketForTravelActivityBinding>inflateInternal(inflater, R.layout.train_ticket_for_travel_activity, null, false, component);
  }

  public static TrainTicketForTravelActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainTicketForTravelActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view of this screen layout by its resource id and casts it to this
    // type.
    return (TrainTicketForTravelActivityBinding)bind(component, view, R.layout.train_ticket_for_travel_activity);
  }
}
