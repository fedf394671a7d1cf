/*
 * Fills the binding for this layout from an inflated view tree and keeps a nested title bar
 * binding in step with it. Static tables register the include at slot 1 under the root and eight
 * more views at slots 2 to 9. mapBindings builds a ten-slot array from them, and the constructor
 * casts each slot into the parent's fields. mDirtyFlags uses two bits: 0x2 means a full rebind and
 * 0x1 means the title bar reported a change. Invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to the title bar binding.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.attractionstickets.BR;
import com.garbezo.xiaoba.life.attractionstickets.R;

public class AttractionsticketsPaymentSucceededActivityBindingImpl extends AttractionsticketsPaymentSucceededActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are used: 0 for the root, 1 for the include and 2 to 9 for the views below.
        // setIncludes(0, ...) places the include inside the view at slot 0, matched by the given
        // name, stored in slot 1 and inflated from the common module's layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.rl_line, 3);
        sViewsWithIds.put(R.id.tv_pay_success_shape, 4);
        sViewsWithIds.put(R.id.tv_actual_payment, 5);
        sViewsWithIds.put(R.id.tv_back_to_home_page, 6);
        sViewsWithIds.put(R.id.tv_to_check_order, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.rc_nearby_scenic_spots, 9);
    }
    /**
     * The root LinearLayout from slot 0 is kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AttractionsticketsPaymentSucceededActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsPaymentSucceededActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, the title bar binding, which reports its changes
        // through onFieldChange with id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one as its container, so rebind requests on the
        // child are routed through this binding.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Assigning it also clears any pending 0x1 bit,
                // because a full rebind already covers that change.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child before scheduling, so both bindings are rebuilt in the same pass.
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
        // Reports pending work when only the child is dirty, even if this object's own flags are
        // clear.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so both bindings follow one
        // owner.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id falls through and returns false, so no flag
        // changes.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only BR._all, meaning a change to the whole child object, sets bit 0x1 and returns true.
        // Other field ids leave the flags unchanged.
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
            // Clears both bits and then runs the child's pending bindings. This binding has no
            // expressions of its own, so its pass is just the reset plus the child's work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
}
