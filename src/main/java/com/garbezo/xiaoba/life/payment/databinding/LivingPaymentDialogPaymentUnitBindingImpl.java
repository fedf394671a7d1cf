/*
 * Builds the payment unit dialog binding from a single tree walk that fills three slots: slot 0
 * the root, slot 1 the list and slot 2 the OK text. With no includes, variables or observed
 * fields, its only state is one dirty bit, set by invalidateAll and cleared by executeBindings
 * under the instance lock.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.payment.R;

public class LivingPaymentDialogPaymentUnitBindingImpl extends LivingPaymentDialogPaymentUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared.
        sIncludes = null;
        // recyclerView goes to slot 1 and tv_ok to slot 2, matching the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
    }

    public LivingPaymentDialogPaymentUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: root, list and OK text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LivingPaymentDialogPaymentUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; slot 0, the root RelativeLayout, fills bgLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag used during mapping; setRootTag then records this binding on the root.
        this.bgLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
