/*
 * Builds the remind binding by locating four entries in one pass: slot 0 the root, slot 1 the
 * included title bar binding, and slots 2 and 3 the views with ids. No variables are declared, so
 * executing bindings only clears this binding's flags and then runs the title bar. Invalidation,
 * pending checks and the lifecycle owner are passed on to the title bar, keeping parent and child
 * in step. mDirtyFlags is read and written only under the instance lock.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

public class LivingPaymentActivityRemindBindingImpl extends LivingPaymentActivityRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the title bar, and 2 and 3 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside the root at index 0 is bound as a nested binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        // Puts multipleStateLayout in slot 2 and recyclerView in slot 3, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.multipleStateLayout, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.recyclerView, 3);
    }

    public LivingPaymentActivityRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-entry array in one tree walk before the typed constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LivingPaymentActivityRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is kept for the title bar, and array slot 0 becomes the root
        // LinearLayout.
        super(bindingComponent, root, 1
            , (MultipleStateLayout375) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[0]
            , (CommonIncludeNormalTitleBarBinding) bindings[1]
            );
        // Clears the tag that mapping used; setRootTag then records this binding on the root for
        // later bind() lookups.
        this.root.setTag(null);
        // Observes the title bar through local field 0, which routes its changes into
        // onFieldChange.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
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
     * Only BR._all marks flag 0 (0x1); with a pending invalidateAll the flags become 0x2 | 0x1 =
     * 0x3. Returning true requests a rebind.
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
