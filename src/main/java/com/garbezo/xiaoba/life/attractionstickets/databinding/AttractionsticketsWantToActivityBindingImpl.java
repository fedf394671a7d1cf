/*
 * Binds an activity layout with an included title bar, a SlideRecyclerView, a SmartRefreshLayout,
 * a MultipleStateLayout and a city RecyclerView under a LinearLayout root. The title bar is a
 * child binding: it is invalidated, given the lifecycle owner and executed together with this one,
 * and its whole-binding changes set bit 0 of the dirty flags. There are no variables, so a pass
 * only clears the flags and runs the child.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.BR;

public class AttractionsticketsWantToActivityBindingImpl extends AttractionsticketsWantToActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array: root, the included title bar and four views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root (slot 0) includes the common title bar layout, whose binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.m_slide_recycler_view, 2);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.m_smart_refresh_layout, 3);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.multiple_state, 4);
        sViewsWithIds.put(com.garbezo.xiaoba.life.attractionstickets.R.id.rc_city_list, 5);
    }
    public AttractionsticketsWantToActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsWantToActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (the title bar binding, field 0), then the views in the order
        // the base class expects.
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.widget.SlideRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            );
        this.root.setTag(null);
        // Registers the title bar as field 0, so its changes arrive through onFieldChange.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; the child is invalidated too so both rebind on
                // the next pass.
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
        // Pending if either this binding or the title bar still has work.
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
        // Forwarded so the included title bar observes the same lifecycle.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a change of the whole title bar binding (BR._all) marks it dirty; single-field
        // changes return false.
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
        // Runs the title bar's own pending bindings after this one's flags are cleared.
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
