/*
 * Holds typed references to the views of the train_schedule_list_activity_item layout, including a
 * nested RecyclerView and the text views that show one schedule entry. Static factories either
 * inflate the layout or attach to a view already inflated from it. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). Overloads with one pass the layout
 * id to ViewDataBinding, which chooses the concrete binding. All fields are final and are set once
 * by the constructor from arguments given in declared order.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainScheduleListActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowGray;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottomSpilt;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTimetable;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView tvAddedDays;

  @NonNull
  public final TextView tvLowestPrice;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecentTicketDepartureTime;

  @NonNull
  public final TextView tvRecentTicketElapsedTime;

  @NonNull
  public final TextView tvRecentTicketPointOfOrigin;

  @NonNull
  public final TextView tvRecentTicketTerminalPoint;

  @NonNull
  public final TextView tvRecentTicketTimeOfArrival;

  @NonNull
  public final TextView tvRecentTicketTrainNumber;

  /**
   * Arguments are matched by position. Nine of them are TextViews, so a reordering among them
   * compiles silently but, for example, could put arrival time where departure time belongs.
   */
  protected TrainScheduleListActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowGray, LinearLayout ll, LinearLayout llBottomSpilt,
      LinearLayout llItem, LinearLayout llTimetable, RecyclerView rc, TextView tvAddedDays,
      TextView tvLowestPrice, TextView tvMsg, TextView tvRecentTicketDepartureTime,
      TextView tvRecentTicketElapsedTime, TextView tvRecentTicketPointOfOrigin,
      TextView tvRecentTicketTerminalPoint, TextView tvRecentTicketTimeOfArrival,
      TextView tvRecentTicketTrainNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowGray = ivArrowGray;
    this.ll = ll;
    this.llBottomSpilt = llBottomSpilt;
    this.llItem = llItem;
    this.llTimetable = llTimetable;
    this.rc = rc;
    this.tvAddedDays = tvAddedDays;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMsg = tvMsg;
    this.tvRecentTicketDepartureTime = tvRecentTicketDepartureTime;
    this.tvRecentTicketElapsedTime = tvRecentTicketElapsedTime;
    this.tvRecentTicketPointOfOrigin = tvRecentTicketPointOfOrigin;
    this.tvRecentTicketTerminalPoint = tvRecentTicketTerminalPoint;
    this.tvRecentTicketTimeOfArrival = tvRecentTicketTimeOfArrival;
    this.tvRecentTicketTrainNumber = tvRecentTicketTrainNumber;
  }

  /**
   * When attachToRoot is false, root only lends its layout parameters to the new view. This is the
   * form a RecyclerView adapter needs, since the list attaches rows itself.
   */
  @NonNull
  public static TrainScheduleListActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Loads R.layout.train_schedule_list_activity_item through the base class, using the supplied
   * component.
   */
  @Deprecated
  @NonNull
  public static TrainScheduleListActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainScheduleListActivityItemBinding>inflateInternal(inflater, R.layout.train_schedule_list_activity_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static TrainScheduleListActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainScheduleListActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainScheduleListActivityItemBinding>inflateInternal(inflater, R.layout.train_schedule_list_activity_item, null, false, component);
  }

  /**
   * Expects a view inflated from train_schedule_list_activity_item, and uses the default binding
   * component.
   */
  public static TrainScheduleListActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainScheduleListActivityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainScheduleListActivityItemBinding)bind(component, view, R.layout.train_schedule_list_activity_item);
  }
}
