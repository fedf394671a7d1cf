/*
 * Binds the second-floor earning screen for data binding. The public constructor maps the inflated
 * root into a three-slot array, and the private one hands the return button and the fragment
 * container to the base binding. A single dirty flag drives rebinding; since nothing is bound,
 * executeBindings only clears it.
 */
package com.garbezo.xiaoba.life.earning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.earning.R;

/**
 * Binding of earning_second_floor_activity. The layout declares no variables and no expressions,
 * so binding only finds the views: slot 0 is the root, 1 the return button, 2 the fragment
 * container.
 */
public class EarningSecondFloorActivityBindingImpl extends EarningSecondFloorActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root is not listed because
        // mapBindings puts it at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnReturn, 1);
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EarningSecondFloorActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the slot count, covering the root, the return button and the container, and it
        // matches the indexes read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EarningSecondFloorActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending full bind; requestRebind schedules executeBindings,
                // which resets the flag.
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
        // The layout has no variables, so no id belongs to it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that hasPendingBindings reads, so it reports false once
            // a bind has run.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
