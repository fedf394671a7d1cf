/*
 * Concrete binding for the payment project item. mapBindings fills a five-slot array from the view
 * tree, with the root RelativeLayout in slot 0 and four id'd views in slots 1 to 4, and the
 * constructor passes them to the parent in its field order. No expressions are bound, so the
 * dirty-flag methods only schedule and then clear a rebind. mDirtyFlags is read and written under
 * the instance lock.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.payment.R;

public class LivingPaymentItemMyPaymentProjectBindingImpl extends LivingPaymentItemMyPaymentProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_describe, 3);
        sViewsWithIds.put(R.id.tv_underway, 4);
    }

    public LivingPaymentItemMyPaymentProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LivingPaymentItemMyPaymentProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes rlBg; tvDescribe takes slot 3 and tvType takes slot 2, as the
        // id table assigns.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // rlBg is the root, so this clears the root's layout tag once mapping is done.
        this.rlBg.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; hasPendingBindings stays true until it runs.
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
        // Holds no variables; reports true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the parent was given a count of 0, so no change
        // triggers a rebind.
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
}
