/*
 * Holds typed references to the five views of the home title bar layout,
 * takeout_include_home_title_bar: the back icon, the goods and my-order labels, and the background
 * and outer relative layouts. Callers get an instance either by inflating the layout through a
 * static inflate overload or by binding a view already built from it. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TakeoutIncludeHomeTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout titleBgLayout;

    /**
     * This is the root of the layout, and the Impl class reads it from slot 0.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvMyOrder;

    /**
     * Arguments follow the fields' alphabetical order, not the slot order, and the subclass does
     * the reordering.
     */
    protected TakeoutIncludeHomeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
                , ImageView ivBack
                , RelativeLayout titleBgLayout
                , RelativeLayout titleLayout
                , TextView tvGoods
                , TextView tvMyOrder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.titleBgLayout = titleBgLayout;
        this.titleLayout = titleLayout;
        this.tvGoods = tvGoods;
        this.tvMyOrder = tvMyOrder;
    }

    /**
     * root may be null, in which case nothing is attached even if attachToRoot is true.
     */
    @NonNull
    public static TakeoutIncludeHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TakeoutIncludeHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TakeoutIncludeHomeTitleBarBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_home_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TakeoutIncludeHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent, and leaves attaching the tree to the caller.
     */
    @NonNull
    @Deprecated
    public static TakeoutIncludeHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TakeoutIncludeHomeTitleBarBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_home_title_bar, null, false, component);
    }

    @NonNull
    public static TakeoutIncludeHomeTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the binding for an existing view through the home title bar layout id, and the cast
     * assumes the view came from that layout.
     */
    @NonNull
    @Deprecated
    public static TakeoutIncludeHomeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (TakeoutIncludeHomeTitleBarBinding)bind(component, view, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_home_title_bar);
    }

}
