/*
 * Gives typed access to the views of one checked-passenger list item: a delete icon, a split line
 * container, and five text views for the passenger's name, type, id number, seat type and
 * verification state. An instance comes either from inflating
 * R.layout.train_number_details_checked_passenger_list_item or from binding a view already
 * inflated from it. Every overload ends in a library call keyed by that layout id, and the short
 * overloads fall back to the default binding component. The view fields are set once in the
 * constructor and never reassigned.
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

import com.garbezo.xiaoba.life.train.R;

/**
 * Abstract; the static factories return the concrete binding the library builds for this layout,
 * cast to this type.
 */
public abstract class TrainNumberDetailsCheckedPassengerListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llSpiltLine;

    @NonNull
    public final TextView tvIdNumber;

    @NonNull
    public final TextView tvIsToBeVerified;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPassengerType;

    @NonNull
    public final TextView tvSeatTypeName;

    /**
     * Stores views already located by the concrete subclass; _localFieldCount tells the base class
     * how many observable fields it tracks.
     */
    protected TrainNumberDetailsCheckedPassengerListItemBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount, ImageView ivDelete, LinearLayout llSpiltLine,
                                                                TextView tvIdNumber, TextView tvIsToBeVerified, TextView tvName,
                                                                TextView tvPassengerType, TextView tvSeatTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.llSpiltLine = llSpiltLine;
        this.tvIdNumber = tvIdNumber;
        this.tvIsToBeVerified = tvIsToBeVerified;
        this.tvName = tvName;
        this.tvPassengerType = tvPassengerType;
        this.tvSeatTypeName = tvSeatTypeName;
    }

    @NonNull
    public static TrainNumberDetailsCheckedPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only lends layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainNumberDetailsCheckedPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout is of another
        // type.
        return (TrainNumberDetailsCheckedPassengerListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.train_number_details_checked_passenger_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static TrainNumberDetailsCheckedPassengerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item is not attached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainNumberDetailsCheckedPassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable Object component) {
        return (TrainNumberDetailsCheckedPassengerListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.train_number_details_checked_passenger_list_item, null, false, component);
    }

    public static TrainNumberDetailsCheckedPassengerListItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, such as a recycled row, without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainNumberDetailsCheckedPassengerListItemBinding bind(@NonNull View view,
                                                                         @Nullable Object component) {
        // The layout id tells the library which binding to create for the given view.
        return (TrainNumberDetailsCheckedPassengerListItemBinding)bind(component, view, R.layout.train_number_details_checked_passenger_list_item);
    }
}
