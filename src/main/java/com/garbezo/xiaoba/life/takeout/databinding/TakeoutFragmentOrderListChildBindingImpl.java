/*
 * Concrete binding for the order-list child layout. The tree is mapped into three slots, with the
 * state layout as root at slot 0, and those views are handed to the parent class. There are no
 * variables or observed fields, so the dirty flag only marks that a rebind is pending between
 * invalidateAll and executeBindings.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.widget.MultipleStateLayoutTakeOut;

public class TakeoutFragmentOrderListChildBindingImpl extends TakeoutFragmentOrderListChildBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public TakeoutFragmentOrderListChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 for the root, and slots 1 and 2 from the id table at the bottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TakeoutFragmentOrderListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the list and slot 1 the refresh layout, matching sViewsWithIds rather than
        // the argument order.
        super(bindingComponent, root, 0
                , (MultipleStateLayoutTakeOut) bindings[0]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.multipleStateLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because the layout has no expressions to write to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
}
