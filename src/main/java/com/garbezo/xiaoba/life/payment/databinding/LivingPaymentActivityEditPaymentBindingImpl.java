/*
 * Finds the views of the edit-payment screen once, passes them to the parent binding's fields, and
 * keeps the included title bar's binding in step with this one. Construction runs mapBindings over
 * the layout to fill a 16-slot array, hands slots 0 to 15 to the parent constructor, registers the
 * title bar as a watched child and requests a first bind. Later calls that invalidate, query or
 * run bindings also reach the title bar. mDirtyFlags, guarded by this object's lock, records what
 * still needs a rebind.
 */
package com.garbezo.xiaoba.life.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.payment.BR;

/**
 * Binds the views of living_payment_activity_edit_payment by id. The layout declares no variables,
 * so binding only finds the views.
 */
public class LivingPaymentActivityEditPaymentBindingImpl extends LivingPaymentActivityEditPaymentBinding {

    /**
     * Records that the view in slot 0, the root, holds one include,
     * common_include_normal_title_bar, whose binding lands in slot 1. 16 is the slot count and
     * must equal the count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 2 through 15, so mapBindings can drop the view carrying that
     * id into the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots must agree with the casts in the private constructor: et_door_name at 2 becomes
        // the first NoEmojiEditText and iv_agree at 4 the ImageView. Moving a slot on one side
        // only hands a field the wrong view or throws ClassCastException.
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.et_door_name, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.et_door_number, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.iv_agree, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_choose_group, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_city, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_door_name_tip, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_door_number_tip, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_get_door_number_tip, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_group, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_next_step, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_protocol, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_type, 13);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_unit, 14);
        sViewsWithIds.put(com.garbezo.xiaoba.life.payment.R.id.tv_unit_name, 15);
    }

    public LivingPaymentActivityEditPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the view tree fills all 16 slots; a slot that no view fills stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LivingPaymentActivityEditPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[2]
            , (com.garbezo.xiaoba.life.widget.NoEmojiEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.root.setTag(null);
        // Registers the title bar as local field 0, so its changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 1 (0x2) marks the whole binding dirty and also clears flag 0. The
                // title bar is invalidated on its own on the next line.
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
    private boolean onChangeTitleBarLayout(CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only BR._all, meaning the whole child changed, sets flag 0. Any other field id returns
        // false and marks nothing.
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
            // Flags are cleared under the lock before binding runs, so a change reported meanwhile
            // sets them again instead of being wiped afterwards. The only work left is the title
            // bar's own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        // Reports success for any id and value while storing nothing.
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
