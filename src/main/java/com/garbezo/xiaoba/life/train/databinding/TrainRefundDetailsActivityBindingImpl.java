/*
 * Binds the refund-details screen, whose only observed field is the included title bar's binding.
 * Two static tables place the root in slot 0, the title bar in slot 1 and fourteen id-tagged views
 * in slots 2 to 15. The constructor maps those slots into the parent's fields, registers the title
 * bar and invalidates everything. A dirty-flag word then records title-bar changes in bit 0 and
 * full refreshes in bit 1, and each rebind clears it before forwarding work to the title bar.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.train.BR;

public class TrainRefundDetailsActivityBindingImpl extends TrainRefundDetailsActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: slot 0 is the root, which includes the shared title bar layout into slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_include_normal_title_bar});
        // These ids are written in full because the imported R is the common module's, which
        // supplies only the title bar layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_name, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_ticket_number, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_ticket_price, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_refundable_technical_service_fee, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_refund_fee, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_red_envelopes_should_be_returned, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_red_envelopes_should_be_returned, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_red_envelopes_split_blank, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_deduct_balance_should_be_returned, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_deduct_balance_should_be_returned, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_deduct_balance_split_blank, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_total_refund, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_application_refund_time, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_refund_time, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TrainRefundDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 16 slots as laid out by the two tables above;
        // each view is found once and cached.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TrainRefundDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed fields. Arguments follow the parent's sorted parameter order, not
        // slot order: slot 10 (rl_deduct_balance_should_be_returned) comes first, and slot 2
        // (tv_name) is the eighth argument.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared once the root sits in slot 0, before setRootTag below attaches
        // this binding to the view.
        this.rootLayout.setTag(null);
        // Makes the title bar observed field 0, so its reported changes come through
        // onFieldChange.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // This runs last, so the all-ones flags from the field initializer become bit 1 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh. The title bar is then invalidated too, so both
                // bindings rebind together.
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
        // This is checked outside the lock, so work still pending in the title bar counts even
        // when this binding's own flags are zero.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar, so both bindings follow one lifecycle.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the only observed field; any other id returns false and leaves the flags
            // untouched.
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a whole-object change of the title bar sets bit 0; any other field id is ignored
        // and returns false.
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
            // Flags are cleared first, so a title-bar change reported during the pass sets bit 0
            // again and leaves a rebind pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, because this binding holds no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
