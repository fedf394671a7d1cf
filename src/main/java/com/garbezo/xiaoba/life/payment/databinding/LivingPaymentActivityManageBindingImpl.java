/*
 * Finds the manage screen's views once, passes them to the parent binding, and keeps the included
 * title bar's binding in step with this one. Construction fills a four-slot array with
 * mapBindings, registers the title bar as a watched child and requests a first bind. Later
 * invalidation, pending checks, lifecycle owner changes and binding runs also reach the title bar.
 * mDirtyFlags, guarded by this object's lock, records what still needs a rebind.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.payment.BR;

/**
 * Binds the views of living_payment_activity_manage by id. The layout declares no variables,
 * so binding only finds the views.
 */
public class LivingPaymentActivityManageBindingImpl extends LivingPaymentActivityManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the one include, and its binding goes to slot 1. The 4
        // counts all slots: root, title bar, state layout and list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new SparseIntArray();
        // multipleStateLayout takes slot 2 and recyclerView slot 3, matching the order of the
        // casts in the private constructor.
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.multipleStateLayout, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.recyclerView, 3);
    }

    public LivingPaymentActivityManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LivingPaymentActivityManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields; the title bar, registered below, is field
        // 0.
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            );
        // Clears the tag the layout put on the root. setContainedBinding then makes the title bar
        // local field 0, and setRootTag links this binding to the root view.
        this.root.setTag(null);
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the whole-binding flag, which also clears flag 0. The title
                // bar is invalidated separately next.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a whole-child change (BR._all) sets flag 0 and returns true; other ids leave the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before binding, under the lock, so a change reported during the run is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
