/*
 * Binds one feedback-detail item layout, takeout_item_feedback_detail, and exposes its content,
 * time and type text views as final fields. Items are created through the static inflate overloads
 * or wrapped with bind. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TakeoutItemFeedbackDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    /**
     * Stores the three text views once, and _localFieldCount tells the parent class how many
     * observable local fields to track.
     */
    protected TakeoutItemFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
                , TextView tvContent
                , TextView tvTime
                , TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    /**
     * Passing a parent with attachToRoot false applies its layout parameters without adding the
     * item to it.
     */
    @NonNull
    public static TakeoutItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TakeoutItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TakeoutItemFeedbackDetailBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_item_feedback_detail, root, attachToRoot, component);
    }

    @NonNull
    public static TakeoutItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that inflates with no parent and uses the given component.
     */
    @NonNull
    @Deprecated
    public static TakeoutItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TakeoutItemFeedbackDetailBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_item_feedback_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from the feedback-detail layout.
     */
    @NonNull
    public static TakeoutItemFeedbackDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TakeoutItemFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is of this type.
        return (TakeoutItemFeedbackDetailBinding)bind(component, view, com.garbezo.xiaoba.life.takeout.R.layout.takeout_item_feedback_detail);
    }

}
