/*
 * Concrete binding for the interest label layout with one included title bar binding. A single
 * tree walk fills ten slots: the root RelativeLayout at 0, the title bar binding at 1, and eight
 * views with ids at 2 through 9. These are cast and passed to the parent constructor.
 * Invalidation, pending checks, lifecycle owner and execution are all forwarded to the title bar
 * so it refreshes with this binding. mDirtyFlags carries a title-bar bit and an invalidate-all bit
 * under the instance lock.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityInterestLabelBindingImpl extends ThreeMallActivityInterestLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 10 equals the slot count; the title bar include, found inside the root at slot 0,
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_normal_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The remaining ids take slots 2 to 9, after the include slot.
        sViewsWithIds.put(R.id.tv_step_before, 2);
        sViewsWithIds.put(R.id.tv_choose_tip, 3);
        sViewsWithIds.put(R.id.tv_change, 4);
        sViewsWithIds.put(R.id.iv_circle, 5);
        sViewsWithIds.put(R.id.recyclerview_classify, 6);
        sViewsWithIds.put(R.id.recyclerview_brand, 7);
        sViewsWithIds.put(R.id.tv_skip, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ThreeMallActivityInterestLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityInterestLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title bar, which is local id 0 in onFieldChange.
        // Casts follow the id slots: R.id.tv_next was put at 9, so tvNext gets bindings[9].
        // Arguments are passed in alphabetical field order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The root view is held privately; the parent exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this as the title bar's container, so its rebind requests are forwarded here.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and replaces the all-ones starting value. The
                // title bar is then invalidated before the pass is scheduled.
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
        // With this binding's own flags clear, pending depends on the title bar alone.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included title bar follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, onFieldChange(0, titleBar, BR._all) sets 0x1; starting from 0 the flags
        // become 0x1 and true is returned. Any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a change of all properties marks the title bar bit; other property ids return
        // false.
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
            // Cleared before the title bar executes, so changes raised during it stay pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag: 0x1 titleBarLayout, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
