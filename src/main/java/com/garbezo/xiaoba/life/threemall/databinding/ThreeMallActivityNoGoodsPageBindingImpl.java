/*
 * Connects the no-goods page layout to its binding. Eight slots are laid out in a static table,
 * views are pulled from the inflated tree by index, and they are passed to the parent constructor.
 * No variables are bound. Only a dirty-flag mask is kept: bit 0 for the no-data include, bit 1 for
 * the title bar and bit 2 for a full refresh. Invalidation, pending checks, lifecycle and
 * execution are each forwarded to both includes, so they refresh together with this binding.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.threemall.BR;
import com.garbezo.xiaoba.life.threemall.R;

public class ThreeMallActivityNoGoodsPageBindingImpl extends ThreeMallActivityNoGoodsPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the LinearLayout at 1, the includes at 2 and 3, and the four
        // id-tagged views at 4 through 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root contains the title bar include, whose binding is stored at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"three_mall_include_normal_title_bar"},
            new int[] {2},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_normal_title_bar});
        // Slot 1 contains the no-data include, which is stored at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"three_mall_include_no_order_data_layout"},
            new int[] {3},
            new int[] {com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_no_order_data_layout});
        // These slot numbers must match the casts in the private constructor; for example,
        // recyclerView_guess_you_like maps to 7 and is read from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.guess_you_like_tip_layout, 5);
        sViewsWithIds.put(R.id.tv_guess_you_like, 6);
        sViewsWithIds.put(R.id.recyclerView_guess_you_like, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ThreeMallActivityNoGoodsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills an 8-element array from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ThreeMallActivityNoGoodsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the local observable fields, one per include, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding) bindings[3]
            , (com.garbezo.xiaoba.life.widget.MaxHeightRecyclerView) bindings[7]
            , (com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag left on this view for mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both includes as contained in this binding.
        setContainedBinding(this.noDataLayout);
        setContainedBinding(this.titleBarLayout);
        // Tags the root so a later bind on it reuses this binding.
        setRootTag(root);
        // Forces the first pass to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, the full-refresh flag, dropping any include bits. The includes
                // are invalidated directly afterward.
                mDirtyFlags = 0x4L;
        }
        titleBarLayout.invalidateAll();
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on any local dirty bit, or if either include has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 routes to the no-data include and 1 to the title bar. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBinding NoDataLayout, int fieldId) {
        // Only BR._all sets bit 0. Changes to a single field are not handled here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // As above, but for the title bar, using bit 1.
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
        // Resetting the bits before the work means changes during the pass set new bits and cause
        // another rebind. The title bar runs first, then the no-data layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(noDataLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataLayout
        flag 1 (0x2L): titleBarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
