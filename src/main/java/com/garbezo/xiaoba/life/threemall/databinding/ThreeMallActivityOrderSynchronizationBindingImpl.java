/*
 * Connects three_mall_activity_order_synchronization to its abstract binding and drives the
 * included title bar binding along with it. The constructor maps the view tree into a four-slot
 * array, links the title bar as a contained binding, tags the root and invalidates everything so
 * the first frame binds. With no variables, a rebind only clears the local flags and executes the
 * title bar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the title bar as well.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

/**
 * Binds three_mall_activity_order_synchronization: 2 views found by id and the included
 * three_mall_include_normal_title_bar. No variables are declared, so a rebind only reaches the
 * included layouts.
 */
public class ThreeMallActivityOrderSynchronizationBindingImpl extends ThreeMallActivityOrderSynchronizationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the LinearLayout root at 0, the title bar include at 1, et_number at 2 and
        // tv_submit at 3; setIncludes declares that the include sits inside the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_normal_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_number, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ThreeMallActivityOrderSynchronizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityOrderSynchronizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must match the static tables: 2 is the EditText and 3 the submit
        // TextView, while 1 holds the include binding.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to identify the root; setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // Starting dirty ensures the first frame binds this layout and the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x2, the full-rebind flag, overwriting any pending 0x1; the title bar is
                // invalidated on its own next.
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
        // The include tracks its own flags, so its pending state is checked separately after this
        // binding's lock is released.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only BR._all counts: it sets flag 0x1 and returns true, while any other field id returns
        // false without marking anything.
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
            // Zeroed first so a change raised while the title bar binds is recorded anew.
            mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
