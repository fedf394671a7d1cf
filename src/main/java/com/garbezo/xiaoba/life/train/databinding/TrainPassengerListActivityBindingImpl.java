/*
 * Locates every view of the train_passenger_list_activity layout in one mapBindings pass and keeps
 * rebinding state for the included title bar. The static tables give each view id and the include
 * an array slot, and the constructor casts those slots into the base fields. Rebinding runs on
 * mDirtyFlags: invalidateAll and title bar changes set bits, requestRebind schedules work, and
 * executeBindings clears the bits and runs the title bar's pending bindings.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.train.BR;

public class TrainPassengerListActivityBindingImpl extends TrainPassengerListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: slot 0 holds the root LinearLayout, slot 1 the included title bar
        // binding, and slots 2 through 13 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view in slot 0 and its binding goes to slot 1. Its layout id
        // comes from the common module's R, imported above.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_include_normal_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. For example, rl_head_msg lands in slot 3, so
        // bindings[3] is passed on as rlHeadMsg.
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.ll_not_empty, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_head_msg, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_add_passenger, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.iv_add, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.multiple_state, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.recyclerview, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_passenger_is_empty, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.iv_empty, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_empty, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_empty_add_passenger, 12);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.iv_empty_add, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TrainPassengerListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TrainPassengerListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title bar binding, which is local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one, so a rebind it requests is run through this
        // binding.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // Sets the initial dirty bit, so a first rebind is scheduled that also runs the title
        // bar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending flag 0. The title bar is invalidated on the
                // next line anyway.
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
        // Work pending in the included binding counts as pending here, since executeBindings below
        // runs it.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The id and value are ignored, and true is returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is watched. Any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets flag 0 and asks for a rebind.
        // A single-field change returns false.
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
            // Flags are zeroed under the lock before the title bar runs, so a change arriving
            // meanwhile sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
