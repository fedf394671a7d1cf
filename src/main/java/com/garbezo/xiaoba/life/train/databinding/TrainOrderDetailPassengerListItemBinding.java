/*
 * Gives typed access to the views of one passenger row in an order's details. The row holds name,
 * passenger type, id number, ticket number and seat number text views. It also holds two lines
 * that each pair a seat type name with a price, two refund-failed containers, a refund ticket
 * view, and status text shown with or without an arrow container. Instances are obtained by
 * inflating R.layout.train_order_detail_passenger_list_item or by binding a view inflated from it.
 * The seventeen view fields are assigned once in the constructor and read by whatever code fills
 * the row.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.R;

/**
 * Abstract; a concrete subclass locates the views and passes them up through the protected
 * constructor.
 */
public abstract class TrainOrderDetailPassengerListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llFristLine;

    @NonNull
    public final LinearLayout llRefundFailedAlone;

    @NonNull
    public final LinearLayout llRefundFailedWithRefundTicket;

    @NonNull
    public final LinearLayout llSecondLine;

    @NonNull
    public final LinearLayout llWithArrow;

    @NonNull
    public final TextView tvChangedByStatus;

    @NonNull
    public final TextView tvChangedByStatusWithoutArrow;

    @NonNull
    public final TextView tvFristLineSeatTypeName;

    @NonNull
    public final TextView tvFristLineSeatTypePrice;

    @NonNull
    public final TextView tvIdNumber;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPassengerType;

    @NonNull
    public final TextView tvRefundTicket;

    @NonNull
    public final TextView tvSeatNumber;

    @NonNull
    public final TextView tvSecondLineSeatTypeName;

    @NonNull
    public final TextView tvSecondLineSeatTypePrice;

    @NonNull
    public final TextView tvTicketNumber;

    /**
     * Parameters are ordered alphabetically by field name, so a subclass must pass each view in
     * this exact order rather than in its layout order.
     */
    protected TrainOrderDetailPassengerListItemBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, LinearLayout llFristLine,
                                                       LinearLayout llRefundFailedAlone, LinearLayout llRefundFailedWithRefundTicket,
                                                       LinearLayout llSecondLine, LinearLayout llWithArrow,
                                                       TextView tvChangedByStatus, TextView tvChangedByStatusWithoutArrow,
                                                       TextView tvFristLineSeatTypeName, TextView tvFristLineSeatTypePrice,
                                                       TextView tvIdNumber, TextView tvName, TextView tvPassengerType,
                                                       TextView tvRefundTicket, TextView tvSeatNumber, TextView tvSecondLineSeatTypeName,
                                                       TextView tvSecondLineSeatTypePrice, TextView tvTicketNumber) {
        // The base class must be initialised before the view fields are assigned, as Java requires
        // super(...) to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.llFristLine = llFristLine;
        this.llRefundFailedAlone = llRefundFailedAlone;
        this.llRefundFailedWithRefundTicket = llRefundFailedWithRefundTicket;
        this.llSecondLine = llSecondLine;
        this.llWithArrow = llWithArrow;
        this.tvChangedByStatus = tvChangedByStatus;
        this.tvChangedByStatusWithoutArrow = tvChangedByStatusWithoutArrow;
        this.tvFristLineSeatTypeName = tvFristLineSeatTypeName;
        this.tvFristLineSeatTypePrice = tvFristLineSeatTypePrice;
        this.tvIdNumber = tvIdNumber;
        this.tvName = tvName;
        this.tvPassengerType = tvPassengerType;
        this.tvRefundTicket = tvRefundTicket;
        this.tvSeatNumber = tvSeatNumber;
        this.tvSecondLineSeatTypeName = tvSecondLineSeatTypeName;
        this.tvSecondLineSeatTypePrice = tvSecondLineSeatTypePrice;
        this.tvTicketNumber = tvTicketNumber;
    }

    @NonNull
    public static TrainOrderDetailPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainOrderDetailPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding built for this layout has another
        // type.
        return (TrainOrderDetailPassengerListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.train_order_detail_passenger_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static TrainOrderDetailPassengerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the row detached until a container adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainOrderDetailPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return (TrainOrderDetailPassengerListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.train_order_detail_passenger_list_item, null, false, component);
    }

    public static TrainOrderDetailPassengerListItemBinding bind(@NonNull View view) {
        // Reuses a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainOrderDetailPassengerListItemBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        // The layout id selects which binding the library creates for the view.
        return (TrainOrderDetailPassengerListItemBinding)bind(component, view, R.layout.train_order_detail_passenger_list_item);
    }
}
