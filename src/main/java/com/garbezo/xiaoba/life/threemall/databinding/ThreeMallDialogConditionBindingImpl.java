/*
 * Wires the condition dialog's layout to its root LinearLayout and fifteen child views found by
 * id, with no bound variables and no observed fields. The static id table feeds mapBindings in the
 * public constructor, which walks the inflated tree once and fills an array by slot. The private
 * constructor hands that array to the superclass and then schedules a first rebind. mDirtyFlags is
 * the only mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallDialogConditionBindingImpl extends ThreeMallDialogConditionBinding  {

    /**
     * No included sub-layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is kept for the
        // root, so these run from 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_min_price, 1);
        sViewsWithIds.put(R.id.et_max_price, 2);
        sViewsWithIds.put(R.id.tv_integral_rate, 3);
        sViewsWithIds.put(R.id.integral_rate_layout, 4);
        sViewsWithIds.put(R.id.tv_percent_100, 5);
        sViewsWithIds.put(R.id.tv_percent_50, 6);
        sViewsWithIds.put(R.id.tv_percent_20, 7);
        sViewsWithIds.put(R.id.tv_other_condition, 8);
        sViewsWithIds.put(R.id.other_condition_layout, 9);
        sViewsWithIds.put(R.id.tv_tianmao, 10);
        sViewsWithIds.put(R.id.tv_coupon, 11);
        sViewsWithIds.put(R.id.tv_poster, 12);
        sViewsWithIds.put(R.id.tv_reset, 13);
        sViewsWithIds.put(R.id.tv_complete, 14);
        sViewsWithIds.put(R.id.outside_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Any nonzero value means a rebind is owed; the constructor's invalidateAll narrows it to bit
     * 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ThreeMallDialogConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, the root plus the fifteen mapped ids; a new id added to the table
        // needs this raised too or its slot will not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ThreeMallDialogConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and follow the superclass constructor, not slot order: the
        // first is slot 2 (et_max_price) and the second is slot 1 (et_min_price); the 0 means no
        // observed fields. Swapping two casts of the same type hands a view to the wrong field
        // with no compile error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed while mapBindings walked the tree, so it is cleared here.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of binding right away.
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
            // No variables exist for this layout: both arguments are ignored and true is returned
            // for any id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no binding work, so only the pending state is reset and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
