/*
 * Holds typed references to the views of the train_schedule_list_activity layout and provides
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * factory overload without a component argument forwards to its component-taking twin, passing
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads hand the layout id to
 * ViewDataBinding, which builds the concrete binding object. The constructor only stores the views
 * it is given, so whoever constructs it must look the views up and pass them in the declared
 * order. Every field is final and set once, so it keeps the same view for the binding's lifetime.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class TrainScheduleListActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPriorityBalance;

  @NonNull
  public final CheckBox cbTapePrice;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendarExpansion;

  @NonNull
  public final ImageView ivGoThereAndBack;

  /**
   * Typed as the app's own state container rather than a plain layout, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView rcDate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final RelativeLayout rlPriorityBalance;

  @NonNull
  public final RelativeLayout rlScreen;

  @NonNull
  public final RelativeLayout rlTapePrice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvPointOfOrigin;

  @NonNull
  public final TextView tvPriceFromLowToHigh;

  @NonNull
  public final TextView tvPriorityBalance;

  @NonNull
  public final TextView tvTapePrice;

  @NonNull
  public final TextView tvTerminalPoint;

  @NonNull
  public final TextView tvTheShortestTime;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * after it are matched by position only, so swapping two of the same type compiles but wires the
   * wrong view. For example, exchanging the two CheckBox arguments would attach cbTapePrice to the
   * priority-balance box.
   */
  protected TrainScheduleListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbPriorityBalance, CheckBox cbTapePrice,
      RelativeLayout homeBg, ImageView ivBack, ImageView ivCalendarExpansion,
      ImageView ivGoThereAndBack, MultipleStateLayout375 multipleState, RecyclerView rcDate,
      RecyclerView recyclerview, RelativeLayout rl, RelativeLayout rlDate, RelativeLayout rlLine,
      RelativeLayout rlPriorityBalance, RelativeLayout rlScreen, RelativeLayout rlTapePrice,
      RelativeLayout rlTitle, SmartRefreshLayout smartRefreshLayout, TextView tvPointOfOrigin,
      TextView tvPriceFromLowToHigh, TextView tvPriorityBalance, TextView tvTapePrice,
      TextView tvTerminalPoint, TextView tvTheShortestTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPriorityBalance = cbPriorityBalance;
    this.cbTapePrice = cbTapePrice;
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.ivCalendarExpansion = ivCalendarExpansion;
    this.ivGoThereAndBack = ivGoThereAndBack;
    this.multipleState = multipleState;
    this.rcDate = rcDate;
    this.recyclerview = recyclerview;
    this.rl = rl;
    this.rlDate = rlDate;
    this.rlLine = rlLine;
    this.rlPriorityBalance = rlPriorityBalance;
    this.rlScreen = rlScreen;
    this.rlTapePrice = rlTapePrice;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvPointOfOrigin = tvPointOfOrigin;
    this.tvPriceFromLowToHigh = tvPriceFromLowToHigh;
    this.tvPriorityBalance = tvPriorityBalance;
    this.tvTapePrice = tvTapePrice;
    this.tvTerminalPoint = tvTerminalPoint;
    this.tvTheShortestTime = tvTheShortestTime;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies the
   * layout parameters for the top element. A null root means no parameters are resolved.
   */
  @NonNull
  public static TrainScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Loads R.layout.train_schedule_list_activity through the base class. The component argument
   * decides which binding component the new object uses.
   */
  @Deprecated
  @NonNull
  public static TrainScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainScheduleListActivityBinding>inflateInternal(inflater, R.layout.train_schedule_list_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static TrainScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainScheduleListActivityBinding>inflateInternal(inflater, R.layout.train_schedule_list_activity, null, false, component);
  }

  /**
   * Expects a view that was inflated from the train_schedule_list_activity layout, and uses the
   * default binding component.
   */
  public static TrainScheduleListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainScheduleListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainScheduleListActivityBinding)bind(component, view, R.layout.train_schedule_list_activity);
  }
}
