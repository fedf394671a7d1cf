/*
 * Ties the title-bar layout's views to fields. mapBindings gathers the root and the three views
 * with ids into an array, placing each at the index given in sViewsWithIds, and the constructor
 * hands them to the base class. With nothing to bind, the dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
package com.garbezo.xiaoba.life.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding of R.layout.common_include_normal_title_bar: the root RelativeLayout title_bar_bg holds iv_back, tv_title and tv_operate. The layout has no variables, so binding only
 * finds the views.
 */
public class CommonIncludeNormalTitleBarBindingImpl extends CommonIncludeNormalTitleBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.common.R.id.iv_back, 1);
        sViewsWithIds.put(com.garbezo.xiaoba.life.common.R.id.tv_title, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.common.R.id.tv_operate, 3);
    }

    /**
     * Starts with every bit set, so a binding is pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CommonIncludeNormalTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommonIncludeNormalTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched; each cast must match the slot sViewsWithIds
        // gave that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings matched the root by.
        this.titleBarBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single flag standing for all bindings; requestRebind schedules
            // executeBindings.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to set, so running only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
