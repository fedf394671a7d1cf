/*
 * Gives typed access to a schedule date list row: the row container, a date text view and a
 * day-of-week text view. Static factories inflate train_schedule_date_list_item or bind an
 * existing view of it. Each overload without a component argument forwards to its deprecated
 * counterpart with DataBindingUtil's default component.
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

public abstract class TrainScheduleDateListItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDayOfWeek;

    /**
     * Receives the row's views already located in the inflated tree. _localFieldCount tells
     * ViewDataBinding how many fields it observes.
     */
    protected TrainScheduleDateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlItem
        , TextView tvDate
        , TextView tvDayOfWeek
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlItem = rlItem;
        this.tvDate = tvDate;
        this.tvDayOfWeek = tvDayOfWeek;
    }

    @NonNull
    public static TrainScheduleDateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row joins root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainScheduleDateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the date row layout and casts the binding that ViewDataBinding creates to this
        // type.
        return ViewDataBinding.<TrainScheduleDateListItemBinding>inflateInternal(inflater, R.layout.train_schedule_date_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static TrainScheduleDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainScheduleDateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the returned row is detached, and the caller must
        // add it to a container.
        return ViewDataBinding.<TrainScheduleDateListItemBinding>inflateInternal(inflater, R.layout.train_schedule_date_list_item, null, false, component);
    }
    public static TrainScheduleDateListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrainScheduleDateListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from the date row layout; the layout id selects which
        // binding type is built.
        return (TrainScheduleDateListItemBinding)bind(component, view, R.layout.train_schedule_date_list_item);
    }
}
