/*
 * Binds the mall activity layout: it maps the inflated views into fields, keeps the included
 * bottom tab bar as a child binding and tracks pending work in one dirty-flag word. With no
 * variables of its own, each rebind clears the flags and forwards to the tab bar, as do
 * invalidation, pending checks and the lifecycle owner.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

/**
 * Binds three_mall_activity: 1 view found by id and the included
 * three_mall_include_tab_bottom_view. No variables are declared, so a rebind only reaches the
 * included layouts.
 */
public class ThreeMallActivityBindingImpl extends ThreeMallActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 the root LinearLayout, 1 the included tab bar, 2 the fragment
        // container; the include is declared under slot 0 and takes slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_tab_bottom_view"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_tab_bottom_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ThreeMallActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an Object array of size 3 from the
        // include and id tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the tab bar, which onFieldChange
        // handles as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeTabBottomViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the tab bar as a child so its rebinds are driven from this binding.
        setContainedBinding(this.mainTabBar);
        setRootTag(root);
        // Marks everything dirty so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, which has no expression behind it, so hasPendingBindings
                // reports work until the next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        mainTabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainTabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainTabBar.setLifecycleOwner(lifecycleOwner);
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
                return onChangeMainTabBar((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeTabBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTabBar(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeTabBottomViewBinding MainTabBar, int fieldId) {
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
            // Flags are cleared before the child runs, so a change raised during its rebind sets
            // them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainTabBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTabBar
        flag 1 (0x2L): null
    flag mapping end*/
}
