/*
 * Holds typed references to the fourteen views of the travel ticket list row layout (text views,
 * two linear layouts, an arrow image and a nested RecyclerView) and provides static inflate and
 * bind entry points for that layout. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout resource id to ViewDataBinding. The concrete subclass finds the views and passes them to
 * the constructor, which stores each in its final field. The nested rcPassenger list is exposed
 * like the other views, as a plain reference with nothing attached to it here.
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

public abstract class TrainTicketForTravelListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowGray;

  @NonNull
  public final LinearLayout llSpiltLine;

  @NonNull
  public final LinearLayout llTimetable;

  @NonNull
  public final RecyclerView rcPassenger;

  @NonNull
  public final TextView tvDepartureTime;

  /**
   * The tvRecentTicket fields form a second group of departure, elapsed time, origin, terminal,
   * arrival and train number texts, separate from tvDepartureTime and tvTimeOfArrival.
   */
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

  @NonNull
  public final TextView tvTimeOfArrival;

  @NonNull
  public final TextView tvWhatKindOfDayLeft;

  @NonNull
  public final TextView tvWhatKindOfDayRight;

  /**
   * Takes the fourteen views in field order. This order differs from the slot order of the
   * bindings array, and the concrete subclass does the matching; adding a view means changing this
   * parameter list and that mapping together.
   */
  protected TrainTicketForTravelListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowGray, LinearLayout llSpiltLine,
      LinearLayout llTimetable, RecyclerView rcPassenger, TextView tvDepartureTime,
      TextView tvRecentTicketDepartureTime, TextView tvRecentTicketElapsedTime,
      TextView tvRecentTicketPointOfOrigin, TextView tvRecentTicketTerminalPoint,
      TextView tvRecentTicketTimeOfArrival, TextView tvRecentTicketTrainNumber,
      TextView tvTimeOfArrival, TextView tvWhatKindOfDayLeft, TextView tvWhatKindOfDayRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowGray = ivArrowGray;
    this.llSpiltLine = llSpiltLine;
    this.llTimetable = llTimetable;
    this.rcPassenger = rcPassenger;
    this.tvDepartureTime = tvDepartureTime;
    this.tvRecentTicketDepartureTime = tvRecentTicketDepartureTime;
    this.tvRecentTicketElapsedTime = tvRecentTicketElapsedTime;
    this.tvRecentTicketPointOfOrigin = tvRecentTicketPointOfOrigin;
    this.tvRecentTicketTerminalPoint = tvRecentTicketTerminalPoint;
    this.tvRecentTicketTimeOfArrival = tvRecentTicketTimeOfArrival;
    this.tvRecentTicketTrainNumber = tvRecentTicketTrainNumber;
    this.tvTimeOfArrival = tvTimeOfArrival;
    this.tvWhatKindOfDayLeft = tvWhatKindOfDayLeft;
    this.tvWhatKindOfDayRight = tvWhatKindOfDayRight;
  }

  @NonNull
  public static TrainTicketForTravelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainTicketForTravelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated row to root and only borrowing root's
    // layout parameters.
    return ViewDataBinding.<TrainTicketForTravelListItemBinding>inflateInternal(inflater, R.layout.train_ticket_for_travel_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrainTicketForTravelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainTicketForTravelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row is returned detached and without
    // parent layout parameters.
    return ViewDataBinding.<TrainTicketForTravelListItemBinding>inflateInternal(inflater, R.layout.train_ticket_for_travel_list_item, null, false, component);
  }

  public static TrainTicketForTravelListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainTicketForTravelListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing row view by this layout's resource id and casts it to
    // this type.
    return (TrainTicketForTravelListItemBinding)bind(component, view, R.layout.train_ticket_for_travel_list_item);
  }
}
