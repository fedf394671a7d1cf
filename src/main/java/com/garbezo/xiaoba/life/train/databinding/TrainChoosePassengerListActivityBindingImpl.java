/*
 * Builds the passenger picking binding, which differs from the plain ones here by an included
 * title bar bound as a child binding. The include is registered at slot 1, the views with ids at
 * slots 2 to 12, and the root LinearLayout at slot 0. The child binding is handled as local field
 * 0, so its changes set bit 0x1, while bit 0x2 marks the whole binding dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to
 * titleBarLayout, so parent and child stay in step.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.BR;

public class TrainChoosePassengerListActivityBindingImpl extends TrainChoosePassengerListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array; setIncludes says the root, index 0, contains one
        // include of common_include_normal_title_bar whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.ll_passenger_not_empty, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.multiple_state, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.recyclerview, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_add_accompanying_children, 5);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_add_passenger, 6);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_empty_add_passenger, 7);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.rl_passenger_is_empty, 8);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_add_accompanying_children_above, 10);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_add_accompanying_children_below, 11);
        sViewsWithIds.put(com.garbezo.xiaoba.life.train.R.id.tv_sure, 12);
    }
    public TrainChoosePassengerListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TrainChoosePassengerListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.ll.setTag(null);
        // Ties the title bar binding to this one, so a rebind requested by the child is run
        // through this binding.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both layouts rebind together on the next pass.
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
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are 0.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return true;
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
        // Only a change of the whole child binding, BR._all, marks bit 0x1 and returns true; a
        // change to any single field returns false and sets nothing.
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
        // Runs the title bar's pending bindings after clearing the flags, in the same pass as this
        // binding.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
