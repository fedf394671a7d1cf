/*
 * Connects the three views of the order-list layout to TrainFragmentOrderListBinding's fields; it
 * binds no data. mapBindings fills a four-slot array, where slot 0 is the root and slots 1 to 3
 * come from the id table. The dirty-flag word is set by invalidateAll and cleared by
 * executeBindings, which writes nothing. hasPendingBindings reports whether that word is non-zero.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.train.R;

public class TrainFragmentOrderListBindingImpl extends TrainFragmentOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so ids take slots 1 to 3, which makes the array size 4.
        sViewsWithIds.put(R.id.multiple_state, 1);
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TrainFragmentOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrainFragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: recyclerview is slot 3 and
        // smartRefreshLayout is slot 2.
        super(bindingComponent, root, 0
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // The superclass has no field for the root, so slot 0 is kept here, and its tag is cleared
        // once it has been found.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id gets true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
