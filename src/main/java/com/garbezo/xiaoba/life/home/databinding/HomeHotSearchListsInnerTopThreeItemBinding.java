/*
 * Typed view holder for the home_hot_search_lists_inner_top_three_item layout, on the AndroidX
 * ViewDataBinding base. The static factories either inflate that layout or bind an existing view
 * of it, and all of them route through the base class with this layout id. The library then builds
 * the concrete binding, which hands the six located views to the protected constructor. From then
 * on, callers set images and text through the public final fields, such as the product image,
 * corner mark, main title and subtitle.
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

public abstract class HomeHotSearchListsInnerTopThreeItemBinding extends ViewDataBinding {

    public final ImageView ivCornerMark;
    public final ImageView ivProduct;
    public final ImageView ivStatusMark;
    public final TextView tvSubtitle;
    public final TextView tvTopThreeMainTitle;
    public final RelativeLayout wholeItem;

    /**
     * The argument order is ivCornerMark, ivProduct, ivStatusMark, tvSubtitle,
     * tvTopThreeMainTitle, wholeItem; three arguments share the ImageView type and two share
     * TextView, so a subclass that swaps two of them still compiles but fills the wrong fields.
     */
    protected HomeHotSearchListsInnerTopThreeItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivCornerMark, ImageView ivProduct,
            ImageView ivStatusMark, TextView tvSubtitle, TextView tvTopThreeMainTitle,
            RelativeLayout wholeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCornerMark = ivCornerMark;
        this.ivProduct = ivProduct;
        this.ivStatusMark = ivStatusMark;
        this.tvSubtitle = tvSubtitle;
        this.tvTopThreeMainTitle = tvTopThreeMainTitle;
        this.wholeItem = wholeItem;
    }

    @NonNull
    public static HomeHotSearchListsInnerTopThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false the returned row is not
        // yet in root and must be added by the caller, for example a RecyclerView adapter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHotSearchListsInnerTopThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeHotSearchListsInnerTopThreeItemBinding>inflateInternal(inflater, R.layout.home_hot_search_lists_inner_top_three_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeHotSearchListsInnerTopThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the layout's root parameters are not resolved against
        // any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHotSearchListsInnerTopThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeHotSearchListsInnerTopThreeItemBinding>inflateInternal(inflater, R.layout.home_hot_search_lists_inner_top_three_item, null, false, component);
    }

    @NonNull
    public static HomeHotSearchListsInnerTopThreeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHotSearchListsInnerTopThreeItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from this layout, because the base lookup is
        // keyed by the layout id.
        return (HomeHotSearchListsInnerTopThreeItemBinding)bind(component, view, R.layout.home_hot_search_lists_inner_top_three_item);
    }
}
