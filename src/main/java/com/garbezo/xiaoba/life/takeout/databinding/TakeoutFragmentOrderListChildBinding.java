/*
 * Exposes the order-list child layout as a binding with typed references to its state layout, list
 * and refresh container. Callers either inflate the layout through one of the static inflate
 * methods or wrap a view already inflated from it with bind. Every overload without a component
 * argument forwards to its sibling with DataBindingUtil's default component.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.takeout.widget.MultipleStateLayoutTakeOut;

@SuppressWarnings("unchecked")
public abstract class TakeoutFragmentOrderListChildBinding extends ViewDataBinding {
    /**
     * The Impl class treats this view as the root of the layout, at binding slot 0.
     */
    @NonNull
    public final MultipleStateLayoutTakeOut multipleStateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Each field is final and assigned only here, and the subclass passes in views already cast to
     * these types.
     */
    protected TakeoutFragmentOrderListChildBinding(Object _bindingComponent, View _root, int _localFieldCount
                , MultipleStateLayoutTakeOut multipleStateLayout
                , RecyclerView recyclerView
                , SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multipleStateLayout = multipleStateLayout;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * root may be null, in which case nothing is attached even if attachToRoot is true.
     */
    @NonNull
    public static TakeoutFragmentOrderListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TakeoutFragmentOrderListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TakeoutFragmentOrderListChildBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_fragment_order_list_child, root, attachToRoot, component);
    }

    @NonNull
    public static TakeoutFragmentOrderListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TakeoutFragmentOrderListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return ViewDataBinding.<TakeoutFragmentOrderListChildBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_fragment_order_list_child, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from takeout_fragment_order_list_child, because
     * the binding is looked up by that layout id.
     */
    @NonNull
    public static TakeoutFragmentOrderListChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TakeoutFragmentOrderListChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (TakeoutFragmentOrderListChildBinding)bind(component, view, com.garbezo.xiaoba.life.takeout.R.layout.takeout_fragment_order_list_child);
    }

}
