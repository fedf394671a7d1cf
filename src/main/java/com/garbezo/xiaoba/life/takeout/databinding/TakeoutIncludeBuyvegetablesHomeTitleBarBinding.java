/*
 * Gives typed access to the five views of the buy-vegetables home title bar: a back icon, two text
 * labels and two relative layouts, one of which is the bar's outer layout. The static factories
 * inflate takeout_include_buyvegetables_home_title_bar or attach to an existing tree built from
 * it. Those without a component argument delegate with DataBindingUtil's default component, and
 * the overloads that take a component are marked deprecated.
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
public abstract class TakeoutIncludeBuyvegetablesHomeTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    /**
     * In the Impl class this layout sits at slot 1, while titleLayout is the root at slot 0.
     */
    @NonNull
    public final RelativeLayout titleBgLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvMyOrder;

    /**
     * Parameters arrive in alphabetical field order, which differs from the slot order used to
     * find the views.
     */
    protected TakeoutIncludeBuyvegetablesHomeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    @NonNull
    public static TakeoutIncludeBuyvegetablesHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with an explicit component, which may be null according to its annotation.
     */
    @NonNull
    @Deprecated
    public static TakeoutIncludeBuyvegetablesHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TakeoutIncludeBuyvegetablesHomeTitleBarBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_buyvegetables_home_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TakeoutIncludeBuyvegetablesHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TakeoutIncludeBuyvegetablesHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the tree is created detached, and the caller must add it to a
        // container.
        return ViewDataBinding.<TakeoutIncludeBuyvegetablesHomeTitleBarBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_buyvegetables_home_title_bar, null, false, component);
    }

    @NonNull
    public static TakeoutIncludeBuyvegetablesHomeTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for an existing view by the buy-vegetables title bar layout id, then
     * casts it to this type.
     */
    @NonNull
    @Deprecated
    public static TakeoutIncludeBuyvegetablesHomeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (TakeoutIncludeBuyvegetablesHomeTitleBarBinding)bind(component, view, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_buyvegetables_home_title_bar);
    }

}
