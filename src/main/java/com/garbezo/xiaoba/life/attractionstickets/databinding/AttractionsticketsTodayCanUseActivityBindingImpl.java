/*
 * Concrete binding for the today-can-use activity layout. It finds its views in one walk over the
 * inflated tree, keeps the included title-bar binding in step with its own state, and tracks
 * pending work in a dirty-flag word guarded by this object's monitor. The constructor maps the
 * views, registers the title bar as a contained binding and calls invalidateAll; the scheduled
 * executeBindings then clears the flags and flushes the title bar. This class binds no values of
 * its own, so a rebind only forwards to the included binding.
 */
package com.garbezo.xiaoba.life.attractionstickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.attractionstickets.BR;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;

public class AttractionsticketsTodayCanUseActivityBindingImpl extends AttractionsticketsTodayCanUseActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. Slot 0 is the LinearLayout root, which includes the common title
        // bar layout in slot 1; slots 2 to 4 are the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        // Maps each view id to its slot in the array that mapBindings fills, matching the casts in
        // the private constructor; for example, R.id.recyclerview goes to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multiple_state, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings gets the same count of 5 as the includes table, since the include at slot 1 and
     * ids at slots 2 to 4 must all fit in the array it returns.
     */
    public AttractionsticketsTodayCanUseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AttractionsticketsTodayCanUseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, the title bar binding, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (com.garbezo.xiaoba.life.widget.MultipleStateLayout375) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root view before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the title-bar binding, so the title bar's rebind
        // requests are routed through this binding.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        // Must run after the fields and the contained binding are set, because invalidateAll
        // touches titleBarLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets flag 1 (0x2) rather than ORing it in, so any earlier state, including the all-ones
        // start value of mDirtyFlags, is replaced.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included title bar is refreshed on the same pass.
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
        // Reports pending work even when this binding's own flags are clear; for example, flags of
        // 0 with the title bar still dirty gives true.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title-bar binding; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a whole-object change, BR._all, sets flag 0 (0x1) and returns true; a
        // single-property change of the title bar returns false here.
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
            // Flags are cleared before the title bar is flushed, so an invalidation arriving
            // during executeBindingsOn sets fresh flags rather than being wiped out.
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
