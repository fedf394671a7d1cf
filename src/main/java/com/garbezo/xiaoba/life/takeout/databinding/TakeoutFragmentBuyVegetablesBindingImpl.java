/*
 * Binds the buy-vegetables fragment layout. The constructor maps the inflated tree into four
 * slots, hands the state layout, refresh layout and list to the parent class, and keeps the root
 * layout itself. The layout has no bound variables, so the dirty flag only tracks whether a rebind
 * pass is pending: invalidateAll sets it and executeBindings clears it without writing to any
 * view.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public class TakeoutFragmentBuyVegetablesBindingImpl extends TakeoutFragmentBuyVegetablesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public TakeoutFragmentBuyVegetablesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root view, and slots 1 to 3 come from the id table in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TakeoutFragmentBuyVegetablesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow sViewsWithIds, not the parameter order: 1 is the state layout, 3 the
        // list and 2 the refresh layout.
        super(bindingComponent, root, 0
                , (MultipleStateLayout375) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        // The root layout is held only here, because the parent class has no field for it.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the single bit
     * 0x1.
     */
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private  final RelativeLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiple_state, 1);
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);

    }
}
