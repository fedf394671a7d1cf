/*
 * Typed view holder for the home_item_hotsearch_lists layout, built on ViewDataBinding. The
 * inflate and bind factories resolve that layout id through the base class. The resulting binding
 * fills six public final fields: the title, an image, a background container, two linear
 * containers and an inner RecyclerView. A caller can then populate the title, set a background and
 * attach an adapter to the inner list straight through these fields.
 */
package com.garbezo.xiaoba.life.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.home.R;

public abstract class HomeItemHotsearchListsBinding extends ViewDataBinding {

    public final RecyclerView hotSearchListsInnerRecyclerView;
    public final TextView hotsearchTitle;
    public final ImageView iv;
    public final LinearLayout ll;
    public final LinearLayout llIsvisible;
    public final RelativeLayout rlBackground;

    /**
     * ll and llIsvisible are both LinearLayout, so a subclass that passes them in swapped order
     * would compile yet point each field at the other view.
     */
    protected HomeItemHotsearchListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView hotSearchListsInnerRecyclerView, TextView hotsearchTitle, ImageView iv,
            LinearLayout ll, LinearLayout llIsvisible, RelativeLayout rlBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotSearchListsInnerRecyclerView = hotSearchListsInnerRecyclerView;
        this.hotsearchTitle = hotsearchTitle;
        this.iv = iv;
        this.ll = ll;
        this.llIsvisible = llIsvisible;
        this.rlBackground = rlBackground;
    }

    @NonNull
    public static HomeItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default DataBindingComponent; attachToRoot decides whether the
        // inflated view is added to root or only sized against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeItemHotsearchListsBinding>inflateInternal(inflater, R.layout.home_item_hotsearch_lists, root, attachToRoot, component);
    }

    @NonNull
    public static HomeItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the view comes back detached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemHotsearchListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemHotsearchListsBinding>inflateInternal(inflater, R.layout.home_item_hotsearch_lists, null, false, component);
    }

    @NonNull
    public static HomeItemHotsearchListsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemHotsearchListsBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from home_item_hotsearch_lists, because the base bind
        // looks the binding up by that layout id before the cast.
        return (HomeItemHotsearchListsBinding)bind(component, view, R.layout.home_item_hotsearch_lists);
    }
}
