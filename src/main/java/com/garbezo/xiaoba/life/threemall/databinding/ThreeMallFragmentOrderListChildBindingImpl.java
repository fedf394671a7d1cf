/*
 * Concrete binding for the order list child layout. It maps the inflated tree into a fixed slot
 * array, hands the slots to the parent constructor, and keeps the included no-order-data binding
 * in step with its own rebind cycle. A long of dirty bits records what needs refreshing, and
 * invalidateAll, the include's change callback and executeBindings each touch it only under the
 * object's lock. Because setVariable stores nothing, a rebind only clears those bits and flushes
 * the include.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallFragmentOrderListChildBindingImpl extends ThreeMallFragmentOrderListChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nine slots: 0 is the root, 1 is the container that holds the include, 2 is the
        // included binding (as setIncludes states), and 3 to 8 are the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_no_order_data_layout"},
            new int[] {2},
            new int[] {R.layout.three_mall_include_no_order_data_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.recyclerView_order, 4);
        sViewsWithIds.put(R.id.tv_no_more_order, 5);
        sViewsWithIds.put(R.id.guess_you_like_tip_layout, 6);
        sViewsWithIds.put(R.id.tv_guess_you_like, 7);
        sViewsWithIds.put(R.id.recyclerView_guess_you_like, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ThreeMallFragmentOrderListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ThreeMallFragmentOrderListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the count of observed fields, and field 0 becomes noDataLayout. Each cast
        // takes the slot set up in the static block; for example, slot 0, the root, becomes
        // smartRefreshLayout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding) bindings[2]
            , (com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView) bindings[8]
            , (com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as local field 0, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.noDataLayout);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and bit 0x1 means a change in the include, so
                // assigning the value replaces any bits set earlier.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it has to be invalidated separately for a full
        // refresh to reach its views.
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here, since executeBindings is what
        // flushes it.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding NoDataLayout, int fieldId) {
        // Only a change of every field (BR._all) dirties this binding; for any other fieldId the
        // method returns false and the flags stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored, and true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so an invalidation that arrives while the include is
            // executing sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noDataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
