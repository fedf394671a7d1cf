/*
 * Builds the refund details binding by locating seven entries in one pass over the inflated tree:
 * slot 0 is the root, slot 1 the included title bar binding, and slots 2 to 6 views found by id.
 * The layout declares no variables, so executeBindings only clears the dirty flags and runs the
 * title bar binding. Invalidation, pending-binding checks and the lifecycle owner are all passed
 * on to that child, so both refresh together. Each read and write of mDirtyFlags happens under the
 * instance lock.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.payment.BR;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public class LivingPaymentActivityRefundDetailsBindingImpl extends LivingPaymentActivityRefundDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 the root, 1 the included title bar, and 2 to 6 the id-mapped views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the root at index 0, the include named common_include_normal_title_bar becomes a
        // nested binding stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        // Maps each view id to its slot; R.id.ll goes to slot 2, for example, which the
        // constructor casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.ll, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_total_refund, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_co_refund_of_red_packets, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.multipleStateLayout, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.recyclerview, 6);
    }

    public LivingPaymentActivityRefundDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 7 entries, which the private
        // constructor then casts to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LivingPaymentActivityRefundDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the title bar. Slot 0 of the array is the root
        // LinearLayout, so it fills the root field.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (MultipleStateLayout375) bindings[5]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[0]
            , (CommonIncludeNormalTitleBarBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the plain tag that mapping used to find the root; setRootTag then attaches this
        // binding to the root so bind() can find it later.
        this.root.setTag(null);
        // Registers the title bar in local field 0, so its changes arrive through onFieldChange.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // Marks everything dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets flag 0 (0x1). OR keeps bits already set, so after invalidateAll
     * the flags become 0x3. Returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeTitleBarLayout(CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
