/*
 * Holds typed references to five views of the train_schedule_list_activity_inner_item layout and
 * provides static factories to inflate it or bind an existing view. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate. Overloads with a component pass the
 * layout id to ViewDataBinding, which creates the concrete binding. The fields are final and set
 * only by the constructor.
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

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainScheduleListActivityInnerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSpiltLine;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNumberOfTickets;

  @NonNull
  public final TextView tvSeatType;

  @NonNull
  public final TextView tvTicketPrice;

  /**
   * The view arguments are matched by position. tvNumberOfTickets, tvSeatType and tvTicketPrice
   * share a type, so exchanging them still compiles but shows text in the wrong place.
   */
  protected TrainScheduleListActivityInnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSpiltLine, RelativeLayout rlItem,
      TextView tvNumberOfTickets, TextView tvSeatType, TextView tvTicketPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpiltLine = llSpiltLine;
    this.rlItem = rlItem;
    this.tvNumberOfTickets = tvNumberOfTickets;
    this.tvSeatType = tvSeatType;
    this.tvTicketPrice = tvTicketPrice;
  }

  /**
   * Passing a list's parent with attachToRoot false gives the row its layout parameters without
   * adding it. This suits a RecyclerView adapter, because the list adds rows itself.
   */
  @NonNull
  public static TrainScheduleListActivityInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainScheduleListActivityInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads R.layout.train_schedule_list_activity_inner_item through the base class with the given
    // component.
    return ViewDataBinding.<TrainScheduleListActivityInnerItemBinding>inflateInternal(inflater, R.layout.train_schedule_list_activity_inner_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrainScheduleListActivityInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainScheduleListActivityInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root's layout parameters stay unresolved until the caller attaches
    // the view.
    return ViewDataBinding.<TrainScheduleListActivityInnerItemBinding>inflateInternal(inflater, R.layout.train_schedule_list_activity_inner_item, null, false, component);
  }

  /**
   * Expects a view inflated from train_schedule_list_activity_inner_item, and uses the default
   * binding component.
   */
  public static TrainScheduleListActivityInnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainScheduleListActivityInnerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainScheduleListActivityInnerItemBinding)bind(component, view, R.layout.train_schedule_list_activity_inner_item);
  }
}
