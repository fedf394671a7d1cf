/*
 * Gives typed access to the views of one seat-type list item: the whole-row container, plus text
 * views for the seat type's name, price and remaining ticket count. Instances come from inflating
 * R.layout.train_number_details_seat_type_item or from binding a view inflated from it. The
 * overloads without a component pass the default binding component through to the ones that take
 * it.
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

/**
 * Abstract; callers obtain the concrete binding only through inflate or bind, which cast the
 * library's result to this type.
 */
public abstract class TrainNumberDetailsSeatTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlWholeItem;

    @NonNull
    public final TextView tvSeatTypeName;

    @NonNull
    public final TextView tvSeatTypePrice;

    @NonNull
    public final TextView tvSeatTypeTicketNumber;

    /**
     * The four views arrive already located by the subclass and stay fixed for the binding's
     * lifetime.
     */
    protected TrainNumberDetailsSeatTypeItemBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, RelativeLayout rlWholeItem, TextView tvSeatTypeName,
                                                    TextView tvSeatTypePrice, TextView tvSeatTypeTicketNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlWholeItem = rlWholeItem;
        this.tvSeatTypeName = tvSeatTypeName;
        this.tvSeatTypePrice = tvSeatTypePrice;
        this.tvSeatTypeTicketNumber = tvSeatTypeTicketNumber;
    }

    @NonNull
    public static TrainNumberDetailsSeatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null when attachToRoot is false; it is then used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainNumberDetailsSeatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding produced for this layout is not of this type.
        return (TrainNumberDetailsSeatTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.train_number_details_seat_type_item, root, attachToRoot, component);
    }

    @NonNull
    public static TrainNumberDetailsSeatTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated detached, as a list adapter attaching it
        // later would need.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TrainNumberDetailsSeatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return (TrainNumberDetailsSeatTypeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.train_number_details_seat_type_item, null, false, component);
    }

    public static TrainNumberDetailsSeatTypeItemBinding bind(@NonNull View view) {
        // For a view inflated from this layout elsewhere, so its views can be reached without
        // inflating anew.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainNumberDetailsSeatTypeItemBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        return (TrainNumberDetailsSeatTypeItemBinding)bind(component, view, R.layout.train_number_details_seat_type_item);
    }
}
