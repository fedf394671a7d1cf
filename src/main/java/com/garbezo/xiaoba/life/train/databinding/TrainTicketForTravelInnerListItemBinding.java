/*
 * Holds typed references to the five views of the inner list row layout, a split line container
 * and four text views, and provides static inflate and bind entry points for that layout.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which supply the layout resource id. The view fields are assigned once
 * in the constructor and are final.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

public abstract class TrainTicketForTravelInnerListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlSpiltLine;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvIsOwn;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvSeatNumber;

  /**
   * Keeps the views that a concrete subclass located, in the order of its parameters; no lookup
   * happens here.
   */
  protected TrainTicketForTravelInnerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlSpiltLine, TextView tvIdNumber, TextView tvIsOwn,
      TextView tvPassengerName, TextView tvSeatNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSpiltLine = rlSpiltLine;
    this.tvIdNumber = tvIdNumber;
    this.tvIsOwn = tvIsOwn;
    this.tvPassengerName = tvPassengerName;
    this.tvSeatNumber = tvSeatNumber;
  }

  @NonNull
  public static TrainTicketForTravelInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainTicketForTravelInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only lends layout
    // parameters and the caller attaches the row later.
    return ViewDataBinding.<TrainTicketForTravelInnerListItemBinding>inflateInternal(inflater, R.layout.train_ticket_for_travel_inner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrainTicketForTravelInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrainTicketForTravelInnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment, so the returned row stands alone without parent layout
    // parameters.
    return ViewDataBinding.<TrainTicketForTravelInnerListItemBinding>inflateInternal(inflater, R.layout.train_ticket_for_travel_inner_list_item, null, false, component);
  }

  public static TrainTicketForTravelInnerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainTicketForTravelInnerListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing row view by this layout's id and casts it to this type.
    return (TrainTicketForTravelInnerListItemBinding)bind(component, view, R.layout.train_ticket_for_travel_inner_list_item);
  }
}
