/*
 * Typed view holder for the home_hot_search_lists_inner_not_top_three_item layout, built on the
 * AndroidX ViewDataBinding base class. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The library then
 * creates the concrete binding, whose constructor passes the located views to the protected
 * constructor here. Callers reach the row's number image, status mark, title and whole-row
 * container through the four public final fields.
 */
package com.garbezo.xiaoba.life.home.databinding;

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

import com.garbezo.xiaoba.life.home.R;

public abstract class HomeHotSearchListsInnerNotTopThreeItemBinding extends ViewDataBinding {

    public final ImageView itemNumber;
    public final ImageView ivStatusMark;
    public final TextView tvTitle;
    public final RelativeLayout wholeItem;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks; each view is
     * stored once in a final field, so the fields keep pointing at the same views for the life of
     * the binding.
     */
    protected HomeHotSearchListsInnerNotTopThreeItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView itemNumber, ImageView ivStatusMark, TextView tvTitle,
            RelativeLayout wholeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNumber = itemNumber;
        this.ivStatusMark = ivStatusMark;
        this.tvTitle = tvTitle;
        this.wholeItem = wholeItem;
    }

    @NonNull
    public static HomeHotSearchListsInnerNotTopThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent; attachToRoot true adds the inflated row
        // to root, while false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHotSearchListsInnerNotTopThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeHotSearchListsInnerNotTopThreeItemBinding>inflateInternal(inflater, R.layout.home_hot_search_lists_inner_not_top_three_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeHotSearchListsInnerNotTopThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated detached and without parent layout
        // parameters, which suits views that are attached later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHotSearchListsInnerNotTopThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeHotSearchListsInnerNotTopThreeItemBinding>inflateInternal(inflater, R.layout.home_hot_search_lists_inner_not_top_three_item, null, false, component);
    }

    @NonNull
    public static HomeHotSearchListsInnerNotTopThreeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHotSearchListsInnerNotTopThreeItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the result of the base bind; the view must come from this layout, since the lookup
        // is keyed by its layout id.
        return (HomeHotSearchListsInnerNotTopThreeItemBinding)bind(component, view, R.layout.home_hot_search_lists_inner_not_top_three_item);
    }
}
