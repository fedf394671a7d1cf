/*
 * Ties the share-goods layout's views to fields. mapBindings gathers the root LinearLayout, the
 * RecyclerView and the TextView into an array by the slots in sViewsWithIds. The root has no id,
 * so it is kept here as mboundView0, not passed to the base class. With nothing to bind, the dirty
 * flag only tracks whether executeBindings has run since invalidateAll.
 */
package com.garbezo.xiaoba.life.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding of R.layout.common_share_goods_layout: a LinearLayout holding goods_recycler_view and tv_goods_more_bottom. The layout has no variables, so binding only
 * finds the views.
 */
public class CommonShareGoodsLayoutBindingImpl extends CommonShareGoodsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per view id; slot 0, the root, has no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.common.R.id.goods_recycler_view, 1);
        sViewsWithIds.put(com.garbezo.xiaoba.life.common.R.id.tv_goods_more_bottom, 2);
    }
    /**
     * The root, held only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public CommonShareGoodsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonShareGoodsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the casts follow the slots 1 and 2 from sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched the root by.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one flag bit; requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to set; only the pending flag is cleared.
            mDirtyFlags = 0;
        }
    }
}
