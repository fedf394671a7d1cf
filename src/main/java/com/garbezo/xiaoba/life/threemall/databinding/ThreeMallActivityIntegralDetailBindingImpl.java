/*
 * Concrete binding for the integral detail layout that wires in two child bindings and keeps them
 * in step with itself. One tree walk fills four slots: the root LinearLayout, the title bar
 * binding, the no-data binding and the RecyclerView. Every invalidate, pending-check,
 * lifecycle-owner and execute call is forwarded to both children, so a pass on this binding also
 * drives the included layouts. mDirtyFlags holds one bit per child plus an invalidate-all bit, all
 * read and written under the instance lock.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityIntegralDetailBindingImpl extends ThreeMallActivityIntegralDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array. setIncludes(0, ...) places the includes inside slot
        // 0, the root, with the title bar in slot 1 and the no-data layout in slot 2, following
        // the order of the name arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_normal_title_bar", "three_mall_include_no_data_layout"},
            new int[] {1, 2},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_normal_title_bar,
                com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_no_data_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes slot 3, after the two include slots.
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ThreeMallActivityIntegralDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityIntegralDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observed field per child binding; ids 0 and 1 are
        // matched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoDataLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each child, so a rebind a child requests is
        // forwarded here.
        setContainedBinding(this.noDataLayout);
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so the single scheduled pass finds them
        // dirty as well.
        titleBarLayout.invalidateAll();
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
        // Reached only when this binding's own flags are zero; either child still being dirty
        // makes the whole binding pending.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children; otherwise the included layouts would keep their
        // previous owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, local id 1 with BR._all sets bit 0x2 and returns true. Any other field id,
        // or a local id other than 0 or 1, returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoDataLayoutBinding NoDataLayout, int fieldId) {
        // Only a change of all properties counts; a specific property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // The title bar runs before the no-data layout.
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(noDataLayout);
    }
    // dirty flag: 0x1 noDataLayout, 0x2 titleBarLayout, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
