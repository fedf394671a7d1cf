/*
 * Gives typed access to a scale-setting list row: a background RelativeLayout, llBg, and a text
 * view for the markup scale. Static factories inflate train_scale_setting_list_item or bind an
 * existing view of it. Overloads without a component argument use DataBindingUtil's default
 * component through the deprecated forms.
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

public abstract class TrainScaleSettingListItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout llBg;
    @NonNull
    public final TextView tvMarkupScale;

    /**
     * Receives views already found in the inflated tree. _localFieldCount tells ViewDataBinding
     * how many fields are observed.
     */
    protected TrainScaleSettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout llBg
        , TextView tvMarkupScale
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBg = llBg;
        this.tvMarkupScale = tvMarkupScale;
    }

    @NonNull
    public static TrainScaleSettingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainScaleSettingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout and casts the binding that ViewDataBinding creates to this type.
        return ViewDataBinding.<TrainScaleSettingListItemBinding>inflateInternal(inflater, R.layout.train_scale_setting_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static TrainScaleSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrainScaleSettingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the returned root view is detached.
        return ViewDataBinding.<TrainScaleSettingListItemBinding>inflateInternal(inflater, R.layout.train_scale_setting_list_item, null, false, component);
    }
    public static TrainScaleSettingListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrainScaleSettingListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from the row layout; the layout id picks the binding type
        // to build.
        return (TrainScaleSettingListItemBinding)bind(component, view, R.layout.train_scale_setting_list_item);
    }
}
