/*
 * Declares the typed views of the passenger picking screen and the static ways to inflate or bind
 * it. The screen has a refreshable passenger list, a state layout, and separate areas for the
 * empty and non-empty cases. It also has areas to add a passenger or an accompanying child, a
 * confirm text, and an included title bar whose own binding is kept in titleBarLayout. Overloads
 * without a component use DataBindingUtil's default component and end in inflateInternal or bind
 * with the one layout id.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.train_choose_passenger_list_activity: the passengers to pick for an order.
 */
public abstract class TrainChoosePassengerListActivityBinding extends ViewDataBinding {
  /**
   * ll is the root of the layout, and the subclass fills it from slot 0 rather than from a view
   * with an id.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llPassengerNotEmpty;

  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAddAccompanyingChildren;

  @NonNull
  public final RelativeLayout rlAddPassenger;

  @NonNull
  public final RelativeLayout rlEmptyAddPassenger;

  @NonNull
  public final RelativeLayout rlPassengerIsEmpty;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding, not a View; its root view is reached through getRoot(), and the subclass
   * runs its pending work together with this binding's.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tvAddAccompanyingChildrenAbove;

  @NonNull
  public final TextView tvAddAccompanyingChildrenBelow;

  @NonNull
  public final TextView tvSure;

  protected TrainChoosePassengerListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll, LinearLayout llPassengerNotEmpty, MultipleStateLayout375 multipleState, RecyclerView recyclerview, RelativeLayout rlAddAccompanyingChildren, RelativeLayout rlAddPassenger, RelativeLayout rlEmptyAddPassenger, RelativeLayout rlPassengerIsEmpty, SmartRefreshLayout smartRefreshLayout, CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tvAddAccompanyingChildrenAbove, TextView tvAddAccompanyingChildrenBelow, TextView tvSure) {
    // The subclass passes 1 here, because it treats the included title bar binding as local field
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.llPassengerNotEmpty = llPassengerNotEmpty;
    this.multipleState = multipleState;
    this.recyclerview = recyclerview;
    this.rlAddAccompanyingChildren = rlAddAccompanyingChildren;
    this.rlAddPassenger = rlAddPassenger;
    this.rlEmptyAddPassenger = rlEmptyAddPassenger;
    this.rlPassengerIsEmpty = rlPassengerIsEmpty;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvAddAccompanyingChildrenAbove = tvAddAccompanyingChildrenAbove;
    this.tvAddAccompanyingChildrenBelow = tvAddAccompanyingChildrenBelow;
    this.tvSure = tvSure;
  }

  @NonNull
  public static TrainChoosePassengerListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainChoosePassengerListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; with false, root only supplies layout
    // params and the caller attaches the view later.
    return ViewDataBinding.<TrainChoosePassengerListActivityBinding>inflateInternal(inflater, R.layout.train_choose_passenger_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainChoosePassengerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainChoosePassengerListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<TrainChoosePassengerListActivityBinding>inflateInternal(inflater, R.layout.train_choose_passenger_list_activity, null, false, component);
  }

  public static TrainChoosePassengerListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainChoosePassengerListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout; the result of the base bind is cast to this
    // type.
    return (TrainChoosePassengerListActivityBinding)bind(component, view, R.layout.train_choose_passenger_list_activity);
  }
}
