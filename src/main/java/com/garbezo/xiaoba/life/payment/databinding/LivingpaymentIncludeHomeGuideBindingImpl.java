/*
 * Concrete binding for the guide layout, which has two top-level views instead of one root, so it
 * is built from an array of roots. Slots 0 and 1 hold the two step layouts, and slots 2 to 5 hold
 * the children found by id. roots[0] serves as the single root the parent class expects. The dirty
 * flag follows the same set, report and clear cycle as the other bindings, and no view changes
 * when bindings execute.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.payment.R;

public class LivingpaymentIncludeHomeGuideBindingImpl extends LivingpaymentIncludeHomeGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 5 need ids, because slots 0 and 1 are the two root views themselves.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_next_step1, 2);
        sViewsWithIds.put(R.id.tv_jump_guide, 3);
        sViewsWithIds.put(R.id.tv_image2, 4);
        sViewsWithIds.put(R.id.tv_next_step2, 5);
    }
    private long mDirtyFlags;

    public LivingpaymentIncludeHomeGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots: two roots plus four views found by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private LivingpaymentIncludeHomeGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mDirtyFlags = -1L;
        // Both root tags are cleared after mapping, and setRootTag(roots) then stores this binding
        // on every root, not only on roots[0].
        this.guideStep1Layout.setTag(null);
        this.guideStep2Layout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 means a rebind is pending. The lock guards the flag against concurrent
        // executeBindings.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
