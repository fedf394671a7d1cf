/*
 * Holds the views of the ticket type item layout as final fields: two LinearLayout rows and five
 * TextViews for name, prices, discount and buying. It gets instances by inflating that layout or
 * by wrapping a view already inflated from it. Each non-deprecated overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which names the
 * layout resource.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.R;

/**
 * Views of R.layout.attractionstickets_rc_ticket_type_item, one ticket product of a scenic spot.
 */
public abstract class AttractionsticketsRcTicketTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDescriptionOfWithdrawalAndModification;

  @NonNull
  public final LinearLayout llTicketNotice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDiscounted;

  @NonNull
  public final TextView tvMoneyOrigin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTicketName;

  /**
   * The subclass passes the views in parameter order, which matches its slots 1 to 7;
   * _localFieldCount arrives as 0.
   */
  protected AttractionsticketsRcTicketTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDescriptionOfWithdrawalAndModification, LinearLayout llTicketNotice, TextView tvBuy, TextView tvDiscounted, TextView tvMoneyOrigin, TextView tvPrice, TextView tvTicketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDescriptionOfWithdrawalAndModification = llDescriptionOfWithdrawalAndModification;
    this.llTicketNotice = llTicketNotice;
    this.tvBuy = tvBuy;
    this.tvDiscounted = tvDiscounted;
    this.tvMoneyOrigin = tvMoneyOrigin;
    this.tvPrice = tvPrice;
    this.tvTicketName = tvTicketName;
  }

  @NonNull
  public static AttractionsticketsRcTicketTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no parent to attach to, and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsRcTicketTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds and casts to this type.
    return ViewDataBinding.<AttractionsticketsRcTicketTypeItemBinding>inflateInternal(inflater, R.layout.attractionstickets_rc_ticket_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttractionsticketsRcTicketTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttractionsticketsRcTicketTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null and false give the same result as the three-argument overload called without a parent.
    return ViewDataBinding.<AttractionsticketsRcTicketTypeItemBinding>inflateInternal(inflater, R.layout.attractionstickets_rc_ticket_type_item, null, false, component);
  }

  public static AttractionsticketsRcTicketTypeItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout's inflated tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttractionsticketsRcTicketTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base type the shared bind returns; a binding already stored on the view is reused.
    return (AttractionsticketsRcTicketTypeItemBinding)bind(component, view, R.layout.attractionstickets_rc_ticket_type_item);
  }
}
