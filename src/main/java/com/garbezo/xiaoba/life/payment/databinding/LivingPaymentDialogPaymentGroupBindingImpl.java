/*
 * Builds the payment group dialog binding from one tree walk that fills four slots: slot 0 the
 * root, and slots 1 to 3 the title, the list and the OK text. There are no includes, variables or
 * observed fields, so the only state is one dirty bit that invalidateAll sets and executeBindings
 * clears. Each access to that bit happens under the instance lock.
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

public class LivingPaymentDialogPaymentGroupBindingImpl extends LivingPaymentDialogPaymentGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags.
        sIncludes = null;
        // Puts tv_title in slot 1, recyclerView in slot 2 and tv_ok in slot 3, matching the
        // constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    public LivingPaymentDialogPaymentGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LivingPaymentDialogPaymentGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 0 is the root RelativeLayout and becomes bgLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tag used while mapping, before setRootTag attaches this binding to the root.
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

    /**
     * No observed fields exist, so no change ever triggers a rebind.
     */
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
