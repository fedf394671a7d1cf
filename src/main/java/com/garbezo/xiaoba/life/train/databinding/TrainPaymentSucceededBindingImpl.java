/*
 * Binds the payment-success screen, whose only observed field is the included title bar's binding.
 * Static tables place the title bar and six id-tagged views in array slots, and the constructor
 * hands those slots to the parent and then invalidates everything. A dirty-flag word tracks the
 * remaining work: bit 0 marks a title-bar change and bit 1 a full refresh. Invalidation, pending
 * checks, the lifecycle owner and rebinding are each passed on to the title bar.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.train.BR;

public class TrainPaymentSucceededBindingImpl extends TrainPaymentSucceededBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root, which includes the shared title bar layout into slot 1,
        // and the six views below fill slots 2 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_include_normal_title_bar});
        // These ids are written in full because the imported R is the common module's, which is
        // used only for the title bar layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.iv, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_line, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_pay_success_shape, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_actual_payment, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_back_to_home_page, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_to_check_order, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TrainPaymentSucceededBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an 8-slot array laid out by the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TrainPaymentSucceededBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slots are passed in the parent's parameter
        // order, not slot order, so slot 5 (tv_actual_payment) is the fourth view argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the title bar observed field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // This runs last, so the all-ones value from the field initializer is replaced by bit 1
        // and a rebind is requested.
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
        // This is read outside the lock, so pending title-bar work counts even when this binding's
        // own flags are zero.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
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
            // Flags are cleared before the title bar rebinds, so a change reported during that
            // pass sets bit 0 again and leaves work pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, because this binding holds no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
