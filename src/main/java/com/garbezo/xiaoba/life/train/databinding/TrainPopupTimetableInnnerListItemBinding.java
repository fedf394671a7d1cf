/*
 * Gives typed access to a timetable list row: a split layout plus four text views for station
 * name, arrival, departure and retention time. Static factories inflate
 * train_popup_timetable_innner_list_item or bind an existing view of it through ViewDataBinding.
 * Each overload without a component argument forwards to its deprecated counterpart, passing
 * DataBindingUtil's default component.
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

public abstract class TrainPopupTimetableInnnerListItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlBottomSplit;
    @NonNull
    public final TextView tvArriveTime;
    @NonNull
    public final TextView tvDepartTime;
    @NonNull
    public final TextView tvRetentionTime;
    @NonNull
    public final TextView tvStationName;

    /**
     * Receives views already found in the inflated tree. _localFieldCount tells ViewDataBinding
     * how many fields this binding observes.
     */
    protected TrainPopupTimetableInnnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlBottomSplit
        , TextView tvArriveTime
        , TextView tvDepartTime
        , TextView tvRetentionTime
        , TextView tvStationName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlBottomSplit = rlBottomSplit;
        this.tvArriveTime = tvArriveTime;
        this.tvDepartTime = tvDepartTime;
        this.tvRetentionTime = tvRetentionTime;
        this.tvStationName = tvStationName;
    }

    @NonNull
    public static TrainPopupTimetableInnnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only supplies the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainPopupTimetableInnnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout and hands back the binding that ViewDataBinding created for it,
        // cast to this type.
        return ViewDataBinding.<TrainPopupTimetableInnnerListItemBinding>inflateInternal(inflater, R.layout.train_popup_timetable_innner_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static TrainPopupTimetableInnnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainPopupTimetableInnnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view to a container itself.
        return ViewDataBinding.<TrainPopupTimetableInnnerListItemBinding>inflateInternal(inflater, R.layout.train_popup_timetable_innner_list_item, null, false, component);
    }
    public static TrainPopupTimetableInnnerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrainPopupTimetableInnnerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from the row layout. The layout id tells the
        // library which binding type to build for it.
        return (TrainPopupTimetableInnnerListItemBinding)bind(component, view, R.layout.train_popup_timetable_innner_list_item);
    }
}
