/*
 * Concrete binding for the refund-details item. It finds the views through a slot table that is
 * built once in the static block, passes them to the parent constructor, and stores itself on the
 * root. No expression is evaluated, so the dirty-flag cycle only records that a rebind is pending:
 * invalidateAll sets a flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.payment.R;

public class LivingPaymentRefundDetailsRcItemBindingImpl extends LivingPaymentRefundDetailsRcItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout,
        // which is found without an id, so the ids fill slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_back_to_where, 2);
        sViewsWithIds.put(R.id.rl_refundable_red_envelope, 3);
        sViewsWithIds.put(R.id.tv_refundable_red_envelope, 4);
        sViewsWithIds.put(R.id.rl_refundable_deduct_balance, 5);
        sViewsWithIds.put(R.id.tv_deduct_balance, 6);
        sViewsWithIds.put(R.id.tv_title_one, 7);
        sViewsWithIds.put(R.id.tv_refund_amount, 8);
        sViewsWithIds.put(R.id.tv_refund_time_title, 9);
        sViewsWithIds.put(R.id.tv_refund_time, 10);
        sViewsWithIds.put(R.id.rl_dotted_line, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * 0x1 means a rebind is pending and zero means none is. The field is read and written only
     * while holding the lock on this binding.
     */
    private long mDirtyFlags;

    public LivingPaymentRefundDetailsRcItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 12 slots, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LivingPaymentRefundDetailsRcItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then reorders the slots to match the parent's alphabetical
        // parameters; for example, slot 11 (rl_dotted_line) is passed first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then stores this binding
        // on the root view, so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a flag set here from racing with executeBindings clearing it.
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
        // No observable field is registered, so no change notification ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all that is needed, because there is nothing to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
