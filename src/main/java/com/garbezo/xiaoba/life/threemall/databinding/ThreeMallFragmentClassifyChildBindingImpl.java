/*
 * Concrete binding for three_mall_fragment_classify_child that finds its views by id and carries
 * no variables or observed fields. The public constructor maps the tree into a three-slot array,
 * and the private one passes those slots to the superclass. mDirtyFlags, guarded by the instance
 * lock, records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallFragmentClassifyChildBindingImpl extends ThreeMallFragmentClassifyChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root with no id entry; these two ids fill slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView_child, 2);
    }
    /**
     * Nonzero means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ThreeMallFragmentClassifyChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThreeMallFragmentClassifyChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes multipleStateLayout, so the layout's root must be a
        // MultipleStateLayoutThreeMall or the cast fails.
        super(bindingComponent, root, 0
            , (com.garbezo.xiaoba.life.threemall.widget.MultipleStateLayoutThreeMall) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the root's tag once mapBindings has read it.
        this.multipleStateLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variables exist: any id returns true and the value is ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag; there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
